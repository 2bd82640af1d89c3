/*
 * Receives the order-info reply and pushes it into ConfirmOrderActivity. It stores the total price
 * on the activity, then shows the address, goods and price summary in that order. A non-empty
 * coupon list gets its count shown and a tap listener that opens the coupon picker; an empty one
 * gets a no-coupons message instead. Errors are shown as a toast.
 */
package com.nornerel.well.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nornerel.well.model.bean.ConfirmOrderBean;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

import rx.Observer;

class OrderInfoObserver implements Observer {

    public void handleOrderInfo(BaseBean<ConfirmOrderBean> bean) {
        ConfirmOrderBean result = bean.getResult();
        List<ConfirmOrderBean.AddressListBean> listAddress = result.getAddressList();
        List couponList = result.getCouponList();
        // Stored on the activity before showPriceSummary reads it.
        activity.totalPrice = result.getTotalPrice();
        List<ConfirmOrderBean.GoodsListBean> goodsList = result.getGoodsList();


        activity.showAddress(listAddress);
        activity.showGoodsList(goodsList);
        activity.showPriceSummary(activity.totalPrice);

        // This listener replaces the one set by the binder. With no coupons the binder's listener
        // stays in place.
        if(couponList.size()>0){
            activity.couponNum.setText(couponList.size() + "张");
            activity.rlCouponNum.setOnClickListener(view -> openCouponList(couponList, view));
        }else {
            activity.couponNum.setText("当前无可用优惠券");
        }
    }

    /**
     * Sends the whole list to CheckCouponActivity with request code 1. The activity handles the
     * pick through resultCode 20.
     */
    final void openCouponList(List couponList, View view){
        Intent intentCoupon = new Intent(activity, CheckCouponActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("couponlist", (Serializable) couponList);
        intentCoupon.putExtras(mBundle);
        activity.startActivityForResult(intentCoupon, 1);
    }


    final ConfirmOrderActivity activity;

    OrderInfoObserver(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // The raw Observer gives an Object, which is cast here to the order-info reply type.
        handleOrderInfo((BaseBean<ConfirmOrderBean>) o);
    }
}
