/*
 * A footer view implementing this is called when the layout starts loading more.
 */
package com.nornerel.well.widget.swipetoloadlayout;

/** 上拉尾: 开始加载更多时回调 */
public interface ScrollListener {
    void onLoadMore();
}
