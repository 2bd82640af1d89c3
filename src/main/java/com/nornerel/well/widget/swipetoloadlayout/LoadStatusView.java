package com.nornerel.well.widget.swipetoloadlayout;

/** 头/尾的状态回调; onMove 的 y 为内容偏移, 下拉为正, 上拉为负 */
public interface LoadStatusView {
    /**
     * Per gesture the order is onPrepare, then onMove repeatedly, then onRelease and later
     * onComplete if it triggered, and always onReset at the end.
     */
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
