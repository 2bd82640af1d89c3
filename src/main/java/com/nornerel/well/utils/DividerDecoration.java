package com.nornerel.well.utils;

import android.content.Context;

import com.nornerel.well.widget.DividerItemDecoration;

/**
 * List divider made from a Builder; draws the theme's listDivider as the other lists do.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Builder builder) {
        // Only the builder's context is used, and the orientation is always vertical.
        super(builder.context, VERTICAL);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
