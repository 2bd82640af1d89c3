/*
 * Inflates a ListView row once and stores the holder in that row's tag. Later calls with the
 * recycled convertView get the same holder back instead of inflating again.
 */
package com.nornerel.well.view.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView row holder, kept in the row's tag so convertView is reused.
 */
public class BaseViewHolder {

    private final View itemView;

    private BaseViewHolder(Context context, int layoutRes, ViewGroup parent) {
        // attachToRoot is false, so the parent's layout params apply but the ListView adds the row
        // itself.
        itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        itemView.setTag(this);
    }

    public static BaseViewHolder get(Context context, int position, int layoutRes, ViewGroup parent, View convertView) {
        if (convertView == null) {
            return new BaseViewHolder(context, layoutRes, parent);
        }
        // A non-null convertView is assumed to have come from this class, because its tag is cast
        // back without a check.
        return (BaseViewHolder) convertView.getTag();
    }

    public View getItemView() {
        return itemView;
    }
}
