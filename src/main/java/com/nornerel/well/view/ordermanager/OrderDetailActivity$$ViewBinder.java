package com.nornerel.well.view.ordermanager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;
import com.nornerel.well.widget.ListviewForScrollView;

/**
 * Binder for the fields and click handler of OrderDetailActivity. Every view is looked up with
 * findRequiredView, so the layout must contain every id listed here.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onClick'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The debouncing listener suppresses clicks that come in right after another click, before
    // onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a method only get the field set; no listener is attached to them.
    target.rightImg = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.right_img, "field 'rightImg'"), R.id.right_img, "field 'rightImg'");
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    // logistics gets a click listener here, but onClick does nothing for this id.
    view = (View) finder.findRequiredView(source, R.id.logistics, "field 'logistics' and method 'onClick'");
    target.logistics = (RelativeLayout) finder.castView(view, R.id.logistics, "field 'logistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrdernum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ordernum, "field 'tvOrdernum'"), R.id.tv_ordernum, "field 'tvOrdernum'");
    target.scrollView = (ListviewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.orderSn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_sn, "field 'orderSn'"), R.id.order_sn, "field 'orderSn'");
    target.orderState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_state, "field 'orderState'"), R.id.order_state, "field 'orderState'");
    target.btton1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btton1, "field 'btton1'"), R.id.btton1, "field 'btton1'");
    target.btton2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btton2, "field 'btton2'"), R.id.btton2, "field 'btton2'");
    target.btton3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btton3, "field 'btton3'"), R.id.btton3, "field 'btton3'");
    target.btton4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btton4, "field 'btton4'"), R.id.btton4, "field 'btton4'");
    target.priceAbout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.price_about, "field 'priceAbout'"), R.id.price_about, "field 'priceAbout'");
    target.totalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'");
    target.couponPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.coupon_price, "field 'couponPrice'"), R.id.coupon_price, "field 'couponPrice'");
    target.shippingPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shipping_price, "field 'shippingPrice'"), R.id.shipping_price, "field 'shippingPrice'");
    target.lastPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.last_price, "field 'lastPrice'"), R.id.last_price, "field 'lastPrice'");
  }

  /**
   * Clears every bound field so the target no longer holds its views after unbinding; any access
   * to a field afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.logistics = null;
    target.tvOrdernum = null;
    target.scrollView = null;
    target.orderSn = null;
    target.orderState = null;
    target.btton1 = null;
    target.btton2 = null;
    target.btton3 = null;
    target.btton4 = null;
    target.priceAbout = null;
    target.totalPrice = null;
    target.couponPrice = null;
    target.shippingPrice = null;
    target.lastPrice = null;
  }
}
