/*
 * List adapter that binds each CouponBean to a recycled item_coupon row, filling four text views
 * from the coupon's fields. It has no click handling, and CouponGrayAdapter extends it.
 */
package com.nornerel.well.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.CouponBean;

import java.util.List;

/**
 * Grid adapter for the user's coupons: amount, name, threshold and end date.
 */
public class CouponAdapter extends BaseAdapter {

    private final List<CouponBean> coupons;
    private final LayoutInflater inflater;

    public CouponAdapter(List<CouponBean> coupons, Context context) {
        this.coupons = coupons;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coupon, parent, false);
        }
        // All four texts are set on every call, so a recycled row never keeps the previous
        // coupon's values.
        CouponBean coupon = coupons.get(position);
        ((TextView) convertView.findViewById(R.id.coupon_money)).setText("¥" + coupon.getMoney());
        ((TextView) convertView.findViewById(R.id.coupon_name)).setText(coupon.getName());
        ((TextView) convertView.findViewById(R.id.coupon_condition)).setText("满" + coupon.getCondition() + "元可用");
        ((TextView) convertView.findViewById(R.id.coupon_time)).setText("有效期至 " + coupon.getUse_end_time());
        return convertView;
    }
}
