/*
 * Wraps each row of the caller's adapter in a MenuRow, which places a LinearLayout of menu buttons
 * just outside the row's content and reveals it by scrolling the row sideways. dispatchTouchEvent
 * records the pressed row and closes any other open row. isSwiping then decides, per gesture,
 * whether a horizontal drag takes over from the list's own scrolling and clicks. While swiping,
 * onTouchEvent sets the revealed width from the finger's travel, and on release it animates the
 * row fully open or shut. openRow remembers the one row left open so the next touch elsewhere
 * closes it.
 */
package com.nornerel.well.widget.swipelistview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可侧滑出菜单的 ListView (baoyz SwipeMenuListView 的精简版): 每行由 SwipeMenuCreator 创建菜单,
 * 横向滑动露出菜单, 点击菜单项回调 OnMenuItemClickListener, 返回 false 时收起菜单。
 */
public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;// 左滑, 菜单在右
    public static final int DIRECTION_RIGHT = -1;// 右滑, 菜单在左

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Used as a sign multiplier: getOpen and setOpen convert between the row's scrollX and a
     * revealed width that is never negative.
     */
    private int direction = DIRECTION_LEFT;
    /**
     * Travel in pixels a move must pass before it counts as a swipe or as a vertical scroll.
     */
    private final int touchSlop;
    private float downX, downY;
    /**
     * Revealed width when swiping began, so dragging a row that is already open continues from
     * where it is.
     */
    private int startOpen;
    private boolean swiping;
    /**
     * touchRow is the row under the current gesture, and it is set to null once the gesture turns
     * vertical; openRow is the row left open.
     */
    private MenuRow touchRow, openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // ListView only ever sees the wrapper, which supplies MenuRow views.
        super.setAdapter(new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            // pointToPosition returns an adapter position, or -1 off any row; subtracting the
            // first visible position gives a child index, and an index outside the children yields
            // null, which leaves touchRow null.
            View v = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchRow = v instanceof MenuRow ? (MenuRow) v : null;
            // Touching any other row, or empty space, closes the open row; touching the open row
            // itself keeps it open so its buttons can be tapped or it can be dragged.
            if (openRow != null && openRow != touchRow) {
                openRow.smoothOpen(false);
                openRow = null;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once isSwiping turns true, the list takes the rest of the gesture away from the row's
        // children.
        return isSwiping(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSwiping(ev)) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // Finger travel is multiplied by direction so that moving toward the menu's side grows
            // the width; e.g. with DIRECTION_LEFT, startOpen 0, downX 300 and the finger at 220,
            // this gives 80, which setOpen clamps to the menu's width.
            touchRow.setOpen(startOpen + (int) ((downX - ev.getX()) * direction));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            swiping = false;
            // A release past half the menu's width snaps it open, otherwise it snaps shut; e.g.
            // with a 160 px menu, 81 opens and 80 closes.
            boolean open = touchRow.getOpen() > touchRow.menuView.getWidth() / 2;
            touchRow.smoothOpen(open);
            openRow = open ? touchRow : null;
        }
        return true;
    }

    // 横向移动超过 touchSlop 且大于纵向时开始侧滑; 先纵向移动则本次不再侧滑
    private boolean isSwiping(MotionEvent ev) {
        if (!swiping && touchRow != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            // Horizontal travel must exceed both the slop and the vertical travel; downX is then
            // reset so the width starts from startOpen without a jump of touchSlop pixels.
            if (dx > touchSlop && dx > dy) {
                swiping = true;
                downX = ev.getX();
                startOpen = touchRow.getOpen();
                // A copy turned into CANCEL goes through ListView's own handling, so it drops the
                // press, click and long press it began tracking for this gesture.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            } else if (dy > touchSlop) {
                touchRow = null;
            }
        }
        return swiping;
    }

    /** 一行: 内容铺满, 菜单排在内容之外, 用 scrollX 露出 */
    private class MenuRow extends FrameLayout {
        View content;
        SwipeMenu menu;
        LinearLayout menuView;
        /**
         * Set on every getView, so a menu click reports the row's current item, not the one the
         * view was first built for.
         */
        int position;

        MenuRow(View content) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            addView(content);
            menuView = new LinearLayout(getContext());
            addView(menuView);
        }

        /**
         * MenuAdapter calls this only while menu is null, so a recycled row keeps the menu created
         * for the first item it showed.
         */
        void buildMenu() {
            menu = new SwipeMenu();
            menuCreator.create(menu);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundDrawable(item.background);
                tv.setText(item.title);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                tv.setTextColor(item.titleColor);
                final int index = i;
                // The listener returning true keeps the menu open; false, or no listener, closes
                // it.
                tv.setOnClickListener(v -> {
                    if (onMenuItemClickListener == null
                            || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                        smoothOpen(false);
                    }
                });
                // item.width is a fixed pixel width, so a width left at 0 gives an empty button.
                menuView.addView(tv, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Content measures against the list's specs; the menu is measured with no width bound
            // and exactly as tall as the content, so its width is the sum of its item widths.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
            // Only the content's size counts, so the menu lies outside the row's bounds until it
            // is scrolled in.
            setMeasuredDimension(content.getMeasuredWidth(), content.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = content.getMeasuredWidth();
            int h = content.getMeasuredHeight();
            content.layout(0, 0, w, h);
            // Menu sits just right of the content for DIRECTION_LEFT or just left of it for
            // DIRECTION_RIGHT; e.g. with content 480 wide and a menu 160 wide, it spans 480 to
            // 640, or -160 to 0.
            int left = direction == DIRECTION_LEFT ? w : -menuView.getMeasuredWidth();
            menuView.layout(left, 0, left + menuView.getMeasuredWidth(), h);
        }

        // 菜单露出的宽度
        int getOpen() {
            // Multiplying scrollX by direction keeps the result non-negative in both directions.
            return getScrollX() * direction;
        }

        void setOpen(int open) {
            // Clamped to 0 through the menu width before the sign is put back; e.g. 200 with a 160
            // px menu and DIRECTION_RIGHT scrolls to -160.
            scrollTo(Math.max(0, Math.min(menuView.getWidth(), open)) * direction, 0);
        }

        void smoothOpen(boolean open) {
            // Animates the scrollX property over 200 ms from wherever the row is now, open to the
            // full menu width or shut to 0.
            ObjectAnimator.ofInt(this, "scrollX", open ? menuView.getWidth() * direction : 0).setDuration(200).start();
        }
    }

    /** 把调用方的 adapter 的每一行包进 MenuRow */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Relays the wrapped adapter's notifications, so the list refreshes when the caller
            // notifies its own adapter.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            // View types pass through, so a row recycled for a position came from a row of the
            // same type.
            return adapter.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every view this adapter returns is a MenuRow, so a recycled view can be cast.
            MenuRow row = (MenuRow) convertView;
            if (row == null) {
                row = new MenuRow(adapter.getView(position, null, parent));
            } else {
                // The old content is offered for reuse; if a different view comes back, it
                // replaces the old one at index 0, which keeps the menu after it.
                View content = adapter.getView(position, row.content, parent);
                if (content != row.content) {
                    row.removeView(row.content);
                    row.addView(content, 0);
                    row.content = content;
                }
                // A recycled row may have been left open, so it is scrolled shut.
                row.scrollTo(0, 0);
            }
            // With no creator, rows get no menu; a creator set later is used only for rows whose
            // menu is still null.
            if (row.menu == null && menuCreator != null) {
                row.buildMenu();
            }
            row.position = position;
            return row;
        }
    }
}
