/*
 * ScrollView with a header that grows when the user pulls down at the top and springs back on
 * release. While scrolling normally, the header moves at half speed to give a parallax effect. It
 * expects a LinearLayout as its single child, whose first child is a ViewGroup used as the zoom
 * view. onTouchEvent tracks the pull, setT resizes the header, animateBack springs it back, and
 * onScrollChanged applies the parallax. All of them share the pulling flag and the last scroll
 * offset.
 */
package com.nornerel.well.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PullToZoomScrollView extends ScrollView {
    private boolean initialized;
    private ViewGroup zoomView;
    /**
     * Last vertical offset seen in onScrollChanged. A pull counts only while this is 0 or less.
     */
    private int scrollY = 0;
    private ObjectAnimator zoomAnimator;
    private float downY = 0;
    private float dragDistance = 0;
    private boolean pulling;
    private boolean dragStarted;
    private int zoomHeight;

    public PullToZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int heightPixels = outMetrics.heightPixels / 2;
        // The header's resting height is half the screen height minus 90dp. For example, a 1920px
        // screen at density 3 gives 960 - 270 = 690px.
        zoomHeight = heightPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only on the first measure. The new height takes effect on the next layout pass,
        // because this one has already been measured.
        if (!initialized) {
            zoomView = (ViewGroup) ((LinearLayout) getChildAt(0)).getChildAt(0);
            ViewGroup.LayoutParams params = zoomView.getLayoutParams();
            params.height = zoomHeight;
            initialized = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollY <= 0) {
                    // The first move at the top records the starting Y. Later moves measure the
                    // drag from that point until the finger lifts.
                    if (!dragStarted) {
                        downY = ev.getY();
                        dragStarted = true;
                    }
                    dragDistance = (ev.getY() - downY);
                    if (dragDistance > 0) {
                        pulling = true;
                        // The header grows by a quarter of the finger travel. A 200px drag gives
                        // setT(-50), so the header becomes zoomHeight + 50.
                        setT((int) (-dragDistance) / 4);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    animateBack();
                    pulling = false;
                }
                dragStarted = false;
                break;
        }
        return super.onTouchEvent(ev);
    }


    /**
     * ObjectAnimator in animateBack reaches this method by reflection through the property name
     * "t", so the name and public access must stay as they are. Only negative values change the
     * height; zero or positive values only scroll back to the top.
     */
    public void setT(int value) {
        scrollTo(0, 0);
        if (value < 0) {
            ViewGroup.LayoutParams params = zoomView.getLayoutParams();
            params.height = zoomHeight - value;
            zoomView.requestLayout();
        }

    }

    private void animateBack() {
        // A new spring-back starts only when none is running, so a quick second release does not
        // restart the animation midway.
        if (zoomAnimator == null || !zoomAnimator.isRunning()) {
            zoomAnimator = ObjectAnimator
                    .ofInt(this, "t", (int) (-dragDistance) / 4, 0);
            zoomAnimator.setDuration(150);
            zoomAnimator.start();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrollY = t;
        // Within the header's height, the header moves down by half of the scroll offset. For
        // example, t = 100 shifts it by 50px.
        if (t <= zoomHeight && t >= 0 && !pulling) {
            zoomView.setTranslationY(t / 2);
        }
        // While pulling, the content is kept at the top, so the drag enlarges the header instead
        // of scrolling.
        if (pulling) {
            scrollTo(0, 0);
        }
    }

}
