/*
 * Stacks two children and slides them together by moveLen, which onLayout applies.
 * dispatchTouchEvent watches each gesture and can take it over from the children: upward once the
 * first page can't scroll further down, or downward once the second page is at its top, past the
 * touch slop. While it drags it moves the offset; on release settle animates to one page and tells
 * the listener when the page has changed.
 */
package com.nornerel.well.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 上拉查看图文详情: 两个子 View 上下排列, 第一页滚到底后继续上拉显示第二页,
 * 第二页在顶部时继续下拉回到第一页。翻页时报告的状态: 0 向上翻到第二页 (AUTO_UP), 1 向下回到第一页 (AUTO_DOWN)。
 */
public class ScrollViewContainer extends RelativeLayout {
    public interface OnScrollListener {
        void onScroll(int state);
    }

    private View topView, bottomView;
    private int currentIndex;// 当前页, 0 第一页
    private float moveLen;// 两页整体的偏移, 0 到 -第一页高度
    private float downY, lastY;
    private boolean dragging;
    private final int touchSlop;
    private OnScrollListener listener;

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setStateListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = getChildAt(0);
        bottomView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both children are placed from moveLen rather than by RelativeLayout rules, so the second
        // child always starts right under the first.
        int top = (int) moveLen;
        int height = topView.getMeasuredHeight();
        topView.layout(0, top, topView.getMeasuredWidth(), top + height);
        bottomView.layout(0, top + height, bottomView.getMeasuredWidth(), top + height + bottomView.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts out not dragging. downY anchors the slop test and lastY the
                // per-event delta.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (!dragging) {
                    float total = ev.getY() - downY;
                    // Only a drag away from the current page starts a drag: upward from page 0
                    // when the top view is at its bottom, or downward from page 1 when the bottom
                    // view is at its top.
                    dragging = currentIndex == 0 ? total < -touchSlop && !topView.canScrollVertically(1)
                            : total > touchSlop && !bottomView.canScrollVertically(-1);
                    if (dragging) {
                        // A copy sent as ACTION_CANCEL ends the children's gesture, so an inner
                        // scroll view stops following the same finger.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    // Clamps the offset to between minus the top view's height and 0. For example,
                    // with a 1000 px top view, moveLen -980 plus dy -50 stops at -1000.
                    moveLen = Math.max(-topView.getMeasuredHeight(), Math.min(0, moveLen + dy));
                    requestLayout();
                    // Consumed here, so the children never see the moves of a drag.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // 拉过一页高度的 1/5 就翻页, 否则回到原页
    private void settle() {
        int height = topView.getMeasuredHeight();
        // The distance from the current page's resting offset decides the page. With a height of
        // 1000 on page 0, moveLen -250 gives 250 > 200, so the page becomes 1. On page 1, moveLen
        // -900 gives |-900 + 1000| = 100, so it stays.
        int page = Math.abs(moveLen + currentIndex * height) > height / 5 ? 1 - currentIndex : currentIndex;
        ValueAnimator animator = ValueAnimator.ofFloat(moveLen, -page * height).setDuration(200);
        animator.addUpdateListener(a -> {
            moveLen = (float) a.getAnimatedValue();
            requestLayout();
        });
        animator.start();
        if (page != currentIndex) {
            currentIndex = page;
            // Reports 1 - page: reaching page 1 reports 0 (up), and returning to page 0 reports 1
            // (down). The index and the callback change at once, before the 200 ms animation ends.
            if (listener != null) listener.onScroll(1 - page);
        }
    }
}
