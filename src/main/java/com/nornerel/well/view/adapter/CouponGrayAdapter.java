/*
 * Reuses the row binding from CouponAdapter, then recolours the row grey.
 */
package com.nornerel.well.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.CouponBean;

import java.util.List;

/**
 * The same coupon item greyed out, for used and expired coupons.
 */
public class CouponGrayAdapter extends CouponAdapter {

    public CouponGrayAdapter(List<CouponBean> coupons, Context context) {
        super(coupons, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent binds the texts first, and the colours are applied on every call, so recycled
        // rows stay grey.
        View view = super.getView(position, convertView, parent);
        // Only the background, amount and name change colour; the condition and date keep the
        // layout's colours.
        view.setBackgroundColor(0xFFEEEEEE);
        ((TextView) view.findViewById(R.id.coupon_money)).setTextColor(0xFF999999);
        ((TextView) view.findViewById(R.id.coupon_name)).setTextColor(0xFF999999);
        return view;
    }
}
