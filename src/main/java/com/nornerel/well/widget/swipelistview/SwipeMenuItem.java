/*
 * Carries one menu button's look: background, width in pixels, title, title size and color. The
 * fields are package-visible so SwipeMenuListView reads them directly, and an unset int field
 * stays 0.
 */
package com.nornerel.well.widget.swipelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class SwipeMenuItem {
    private final Context context;
    Drawable background;
    int width;
    String title;
    int titleSize;
    int titleColor;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /**
     * Resolved at once from the resource id, which is why the Context is kept.
     */
    public void setBackground(int resId) {
        background = ContextCompat.getDrawable(context, resId);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** 字号, 单位 sp */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
