/*
 * Callback passed the scrolling ObservableScrollView with its current and previous scroll
 * positions.
 */
package com.nornerel.well.widget;

public interface OnScrollChangedListener {
	void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt);
}
