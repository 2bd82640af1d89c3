/*
 * Lays out an optional header above the content and an optional footer below it, then moves all
 * three together by offset for pull-to-refresh and load-more. A vertical drag starts a swipe only
 * when a listener is set and the content can no longer scroll that way, and half the finger's
 * travel becomes the offset. Releasing past the header's or footer's height, or 64 dp when it has
 * none, starts refreshing or loading and holds the offset there; otherwise the offset animates
 * back to 0. status drives each step, and a header or footer that implements LoadStatusView is
 * told of each stage.
 */
package com.nornerel.well.widget.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.nornerel.well.R;

/**
 * 下拉刷新 / 上拉加载更多 (Aspsine SwipeToLoadLayout 的精简版)。子 View 按 id 查找:
 * swipe_refresh_header 在内容上方, swipe_target 为内容, swipe_load_more_footer 在内容下方, 都可缺省。
 */
public class SwipeToLoadLayout extends ViewGroup {
    /**
     * status goes from DEFAULT to a swiping state, then to REFRESHING or LOADING_MORE, then back
     * to DEFAULT; statusView relies on the refresh states being numbered below the load-more ones.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 3;
    private static final int STATUS_LOADING_MORE = 4;

    private View header, target, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int status = STATUS_DEFAULT;
    private int offset;// 内容偏移, 下拉为正, 上拉为负
    private float downY;
    private final int touchSlop;
    private final int defaultTriggerOffset;// 没有头/尾时的触发距离
    /**
     * The running offset animation, if any; starting a new one cancels it first.
     */
    private ValueAnimator animator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp turned into pixels for the screen's density, e.g. 128 at density 2.0.
        defaultTriggerOffset = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once after inflation; views added later are not picked up.
        header = findViewById(R.id.swipe_refresh_header);
        target = findViewById(R.id.swipe_target);
        footer = findViewById(R.id.swipe_load_more_footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // Starts only from the idle state; the swiping status is set first so that prepare reaches
        // the header.
        if (refreshing && status == STATUS_DEFAULT) {
            status = STATUS_SWIPING_TO_REFRESH;
            prepare();
            start(true);
        } else if (!refreshing && status == STATUS_REFRESHING) {
            complete();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && status == STATUS_DEFAULT) {
            // The load-more swiping status is set before prepare so that statusView picks the
            // footer, not the header.
            status = STATUS_SWIPING_TO_LOAD_MORE;
            prepare();
            start(false);
        } else if (!loadingMore && status == STATUS_LOADING_MORE) {
            complete();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child other than header and footer is sized exactly to the inner area, while
        // header and footer measure against the layout's own specs and keep their own height.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(width, height);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    // 头在内容上方, 尾在内容下方, 随内容一起移动
    private void layoutChildren() {
        int left = getPaddingLeft();
        // offset shifts the whole stack; e.g. offset 120 puts the content at paddingTop + 120 and
        // a 120-tall header directly above it, starting at paddingTop.
        int top = getPaddingTop() + offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getMeasuredHeight();
            int childTop = child == header ? top - h
                    : child == footer ? getMeasuredHeight() - getPaddingBottom() + offset : top;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only once drag has started a swipe, so taps and scrolling inside the content
        // pass through until then.
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always claims the event, so the layout keeps getting the rest of a gesture it has taken.
        drag(event);
        return true;
    }

    private boolean drag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (status == STATUS_DEFAULT) {
                    // canScroll(-1) is true while the content can still scroll up, and a refresh
                    // drag needs the content already at its top.
                    if (dy > touchSlop && refreshListener != null && !canScroll(-1)) {
                        status = STATUS_SWIPING_TO_REFRESH;
                    } else if (dy < -touchSlop && loadMoreListener != null && !canScroll(1)) {
                        status = STATUS_SWIPING_TO_LOAD_MORE;
                    } else {
                        // Too short, no listener, or the content can still scroll: the move stays
                        // with the child.
                        return false;
                    }
                    // downY is reset so the offset starts at 0 rather than jumping by touchSlop.
                    downY = ev.getY();
                    dy = 0;
                    prepare();
                }
                if (status == STATUS_SWIPING_TO_REFRESH) {
                    // Halved and clamped at 0, so dragging back past the start stops at rest
                    // instead of turning into load-more; e.g. 300 px down gives an offset of 150.
                    moveTo((int) Math.max(0, dy / 2), false, false);
                    return true;
                }
                if (status == STATUS_SWIPING_TO_LOAD_MORE) {
                    moveTo((int) Math.min(0, dy / 2), false, false);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == STATUS_SWIPING_TO_REFRESH) {
                    // Compared against the header's measured height, or 64 dp when there is no
                    // header or it measures 0.
                    if (offset >= triggerOffset(header)) {
                        start(true);
                    } else {
                        scrollBack(false);
                    }
                    return true;
                }
                if (status == STATUS_SWIPING_TO_LOAD_MORE) {
                    // offset is negative while loading more, so its negation is the footer's
                    // revealed height.
                    if (-offset >= triggerOffset(footer)) {
                        start(false);
                    } else {
                        scrollBack(false);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private boolean canScroll(int direction) {
        return target != null && ViewCompat.canScrollVertically(target, direction);
    }

    private int triggerOffset(View v) {
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : defaultTriggerOffset;
    }

    // 当前状态对应的头或尾
    private LoadStatusView statusView() {
        // Refresh states, 0 to 2, map to the header and load-more states to the footer; a view
        // that doesn't implement LoadStatusView gets no callbacks.
        View v = status <= STATUS_REFRESHING ? header : footer;
        return v instanceof LoadStatusView ? (LoadStatusView) v : null;
    }

    private void prepare() {
        LoadStatusView v = statusView();
        if (v != null) v.onPrepare();
    }

    // 松手达到触发距离或代码调用: 停在头/尾高度处, 并回调开始刷新/加载
    private void start(boolean refresh) {
        // Set before the callbacks, so a listener that calls setRefreshing(false) or
        // setLoadingMore(false) right away finds the state that complete needs.
        status = refresh ? STATUS_REFRESHING : STATUS_LOADING_MORE;
        LoadStatusView v = statusView();
        if (v != null) v.onRelease();
        // Holds at the trigger height, e.g. a 120 px header leaves the content 120 px down; there
        // is no end action, so status stays until the caller ends it.
        animateTo(refresh ? triggerOffset(header) : -triggerOffset(footer), false, null);
        if (refresh) {
            if (header instanceof PullHeader) ((PullHeader) header).onRefresh();
            if (refreshListener != null) refreshListener.onRefresh();
        } else {
            if (footer instanceof ScrollListener) ((ScrollListener) footer).onLoadMore();
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        }
    }

    private void complete() {
        LoadStatusView v = statusView();
        if (v != null) v.onComplete();
        // complete is passed as true through the whole return animation, which the status view
        // sees in onMove.
        scrollBack(true);
    }

    private void scrollBack(boolean complete) {
        // status goes back to DEFAULT only when the animation ends, and animateTo drops this
        // action if a new animation replaces this one.
        animateTo(0, complete, () -> {
            LoadStatusView v = statusView();
            if (v != null) v.onReset();
            status = STATUS_DEFAULT;
        });
    }

    // 只平移子 View: 在布局流程外调用 layout() 会清掉内容里待处理的布局请求, 新数据就再也不显示
    private void moveTo(int y, boolean complete, boolean automatic) {
        for (int i = 0; i < getChildCount(); i++) {
            // offsetTopAndBottom takes a delta, so only the change is applied; e.g. moving from
            // offset 40 to 100 shifts each child down 60.
            getChildAt(i).offsetTopAndBottom(y - offset);
        }
        offset = y;
        LoadStatusView v = statusView();
        // automatic is false while a finger drags and true when animateTo drives the move.
        if (v != null) v.onMove(y, complete, automatic);
    }

    private void animateTo(int to, boolean complete, Runnable end) {
        if (animator != null) {
            // Listeners are removed before cancel, because cancel still fires onAnimationEnd,
            // which would run the old end action and reset status in the middle of a refresh.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starts from the current offset, so an interrupted animation carries on from where it
        // stopped.
        animator = ValueAnimator.ofInt(offset, to).setDuration(200);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), complete, true));
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }
}
