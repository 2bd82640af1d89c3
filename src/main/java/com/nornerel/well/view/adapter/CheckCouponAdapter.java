/*
 * List adapter over the coupons an order may use. Each row shows the coupon amount, and a
 * throttled click on the row is resolved to that row's coupon and passed to onCouponSelected,
 * which the subclass implements.
 */
package com.nornerel.well.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.nornerel.well.R;
import com.nornerel.well.model.bean.CouponListBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Coupons the order may use; a tap hands the picked coupon to onCouponSelected.
 */
public abstract class CheckCouponAdapter extends BaseAdapter {

    private final List<CouponListBean> coupons;
    private final LayoutInflater inflater;

    public CheckCouponAdapter(List<CouponListBean> coupons, Context context) {
        this.coupons = coupons;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract void onCouponSelected(CouponListBean couponListBean);

    @Override
    public int getCount() {
        // A null list shows as empty.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given and inflates a new one only otherwise.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coupon, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.coupon_money)).setText("¥" + coupons.get(position).getMoney());
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap selects
        // once.
        RxView.clicks(convertView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(CheckCouponAction.create(this, position));
        return convertView;
    }

    /**
     * Looks up the coupon for the given position at click time and forwards it; the Void event
     * value carries no data.
     */
    void onCouponClick(int position, Void v) {
        onCouponSelected(coupons.get(position));
    }
}
