/*
 * A header view implementing this is called when the layout starts refreshing.
 */
package com.nornerel.well.widget.swipetoloadlayout;

/** 下拉头: 开始刷新时回调 */
public interface PullHeader {
    void onRefresh();
}
