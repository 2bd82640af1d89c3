/*
 * Footer text for load-more paging, which shows the current state of the swipe-to-load layout as
 * one line of Chinese text. Each callback replaces the text: prompts while the user drags, a
 * loading label after release, and a done label when loading finishes.
 */
package com.nornerel.well.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nornerel.well.widget.swipetoloadlayout.LoadStatusView;
import com.nornerel.well.widget.swipetoloadlayout.ScrollListener;

public class LoadMoreFooterView extends TextView implements ScrollListener, LoadStatusView {
    public LoadMoreFooterView(Context context) {
        super(context);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLoadMore() {
        setText("加载更多");
    }

    @Override
    public void onPrepare() {
        setText("");
    }

    @Override
    public void onMove(int y, boolean complete, boolean automatic) {
        // Once the load is complete, moves leave the text unchanged. Otherwise the prompt switches
        // at a threshold: when y reaches minus the footer's height or less, it shows the
        // release-to-load text; before that it shows the pull-up text.
        if (!complete) {
        if (y <= -getHeight()) {
            setText("释放加载更多");
        } else {
            setText("上拉加载");
        }
        }
    }

    @Override
    public void onRelease() {
        setText("加载中...");
    }

    @Override
    public void onComplete() {
       setText("加载完成");
    }

    /**
     * Clears the text, as onPrepare does, so the footer is blank between cycles.
     */
    @Override
    public void onReset() {
        setText("");
    }

}
