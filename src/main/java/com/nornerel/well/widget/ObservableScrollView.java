/*
 * ScrollView that reports every change of scroll position to one optional listener. The listener
 * is set through setScrollViewListener, and onScrollChanged forwards each change to it after the
 * base class has handled it.
 */
package com.nornerel.well.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private OnScrollChangedListener scrollListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置滚动监听
     */
    public void setScrollViewListener(OnScrollChangedListener listener) {

        // Holds only one listener: each call replaces the previous one, and passing null stops the
        // reports.
        this.scrollListener = listener;
    }

    /**
     * 改写onScrollChanged方法，当ScrollView滚动时被系统调用
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener, scrolling works as in a plain ScrollView.
        if (this.scrollListener != null)
            // 滚动时调用监听事件
            this.scrollListener.onScrollChanged(this, l, t, oldl, oldt);
    }

}
