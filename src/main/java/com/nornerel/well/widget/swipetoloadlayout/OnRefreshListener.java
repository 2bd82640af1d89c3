/*
 * Called when SwipeToLoadLayout starts refreshing, after a drag or setRefreshing(true).
 */
package com.nornerel.well.widget.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
