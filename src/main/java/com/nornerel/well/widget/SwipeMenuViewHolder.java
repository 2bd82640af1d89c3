/*
 * Builds a RecyclerView item whose root is a SwipeLayout with a menu under a draggable content
 * view. The holder stores itself in the root's tag, so getHolder can recover it from the
 * ViewHolder it made. SwipeLayout sends its touches through ViewDragHelper. Its callback keeps the
 * content between zero and the menu width on the edge's side, and on release settles it open or
 * closed, with computeScroll driving that animation.
 */
package com.nornerel.well.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * RecyclerView 的侧滑菜单 holder: menuView 垫在下面, 贴 edge 一侧; captureView 盖在上面,
 * 用 ViewDragHelper 横向拖开露出菜单, 松手时拖过菜单一半则展开, 否则收回。
 */
public abstract class SwipeMenuViewHolder {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    private final RecyclerView.ViewHolder viewHolder;

    public SwipeMenuViewHolder(Context context, View menuView, View captureView, int edge) {
        SwipeLayout itemView = new SwipeLayout(context, menuView, captureView, edge);
        // getHolder depends on this tag; a ViewHolder built some other way would fail its cast.
        itemView.setTag(this);
        // Anonymous subclass, because RecyclerView.ViewHolder is abstract.
        viewHolder = new RecyclerView.ViewHolder(itemView) {
        };
        // Called from the constructor, so a subclass's own field initialisers have not yet run
        // when bindViews executes.
        bindViews(itemView);
    }

    public abstract void bindViews(View itemView);

    public RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    public static SwipeMenuViewHolder getHolder(RecyclerView.ViewHolder holder) {
        return (SwipeMenuViewHolder) holder.itemView.getTag();
    }

    private static class SwipeLayout extends FrameLayout {
        private final ViewDragHelper dragHelper;

        SwipeLayout(Context context, View menuView, View captureView, int edge) {
            super(context);
            // RecyclerView.LayoutParams, so the row fills the list's width and wraps its content's
            // height.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The menu is added first, so it draws underneath. It stretches to the row height and
            // sits on the right for EDGE_RIGHT and on the left for any other edge value.
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    edge == EDGE_RIGHT ? Gravity.RIGHT : Gravity.LEFT));
            addView(captureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 菜单在右时向左拖 (left 为负)
            int sign = edge == EDGE_RIGHT ? -1 : 1;
            dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    return child == captureView;
                }

                @Override
                public int getViewHorizontalDragRange(View child) {
                    // A non-zero range lets ViewDragHelper treat horizontal moves past its slop as
                    // drags.
                    return menuView.getWidth();
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    // Works in the edge's positive direction. For EDGE_RIGHT with a 200 px menu,
                    // left -250 becomes 250 after the sign, is clamped to 200, and returns -200; a
                    // rightward left of 30 becomes -30, is clamped to 0, and returns 0.
                    return sign * Math.max(0, Math.min(menuView.getWidth(), left * sign));
                }

                @Override
                public void onViewCaptured(View capturedChild, int activePointerId) {
                    // Once a drag is captured, the RecyclerView may no longer take the gesture
                    // over as a vertical scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                @Override
                public void onViewReleased(View child, float xvel, float yvel) {
                    // Opens past half the menu width, using integer division; a 201 px menu opens
                    // only past 100 px.
                    boolean open = child.getLeft() * sign > menuView.getWidth() / 2;
                    // settleCapturedViewAt only starts the movement. invalidate leads to
                    // computeScroll, which steps it frame by frame.
                    dragHelper.settleCapturedViewAt(open ? sign * menuView.getWidth() : 0, 0);
                    invalidate();
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            dragHelper.processTouchEvent(event);
            // Returns true, so the layout keeps getting the rest of the gesture after ACTION_DOWN.
            return true;
        }

        @Override
        public void computeScroll() {
            if (dragHelper.continueSettling(true)) {
                // Keeps asking for frames until the settle reaches its target.
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }
}
