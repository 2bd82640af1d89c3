/*
 * GridView that reports the height of all its rows, so it can sit inside a ScrollView without
 * scrolling on its own.
 */
package com.nornerel.well.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class GridViewForScrollView extends GridView {
    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 放在 ScrollView 中时量出全部行的高度
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec keeps for size, since the top
        // two bits hold the mode. AT_MOST then lets the grid measure every row.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
