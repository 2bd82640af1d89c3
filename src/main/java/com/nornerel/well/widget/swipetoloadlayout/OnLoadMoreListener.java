/*
 * Called when SwipeToLoadLayout starts loading more, after a drag or setLoadingMore(true).
 */
package com.nornerel.well.widget.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
