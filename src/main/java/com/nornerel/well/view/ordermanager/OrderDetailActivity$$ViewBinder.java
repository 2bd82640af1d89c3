/*
 * Connects the order detail layout to the fields of OrderDetailActivity and removes those links
 * again. bind finds each required view by id and casts it to its field's type. For the title, back
 * and logistics views it also adds a click listener that passes the tap on to target.onClick.
 * unbind clears every field that bind set.
 */
package com.nornerel.well.view.ordermanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with an exception if the id is missing from the layout, and castView
   * fails if the view's class doesn't fit the field. The description string only feeds the error
   * message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in a local because it is needed twice: once for the field and once
    // for the listener.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onClick'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // DebouncingOnClickListener drops repeated taps that come in quick succession, then calls
    // doClick. That forwards the tapped view to the activity's single onClick, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that have no click handler are found and cast in one expression, without going through
    // the shared local.
    target.rightImg = finder.castView(finder.findRequiredView(source, R.id.right_img, "field 'rightImg'"), R.id.right_img, "field 'rightImg'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.logistics, "field 'logistics' and method 'onClick'");
    target.logistics = finder.castView(view, R.id.logistics, "field 'logistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrdernum = finder.castView(finder.findRequiredView(source, R.id.tv_ordernum, "field 'tvOrdernum'"), R.id.tv_ordernum, "field 'tvOrdernum'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.orderSn = finder.castView(finder.findRequiredView(source, R.id.order_sn, "field 'orderSn'"), R.id.order_sn, "field 'orderSn'");
    target.orderState = finder.castView(finder.findRequiredView(source, R.id.order_state, "field 'orderState'"), R.id.order_state, "field 'orderState'");
    target.btton1 = finder.castView(finder.findRequiredView(source, R.id.btton1, "field 'btton1'"), R.id.btton1, "field 'btton1'");
    target.btton2 = finder.castView(finder.findRequiredView(source, R.id.btton2, "field 'btton2'"), R.id.btton2, "field 'btton2'");
    target.btton3 = finder.castView(finder.findRequiredView(source, R.id.btton3, "field 'btton3'"), R.id.btton3, "field 'btton3'");
    target.btton4 = finder.castView(finder.findRequiredView(source, R.id.btton4, "field 'btton4'"), R.id.btton4, "field 'btton4'");
    target.priceAbout = finder.castView(finder.findRequiredView(source, R.id.price_about, "field 'priceAbout'"), R.id.price_about, "field 'priceAbout'");
    target.totalPrice = finder.castView(finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'");
    target.couponPrice = finder.castView(finder.findRequiredView(source, R.id.coupon_price, "field 'couponPrice'"), R.id.coupon_price, "field 'couponPrice'");
    target.shippingPrice = finder.castView(finder.findRequiredView(source, R.id.shipping_price, "field 'shippingPrice'"), R.id.shipping_price, "field 'shippingPrice'");
    target.lastPrice = finder.castView(finder.findRequiredView(source, R.id.last_price, "field 'lastPrice'"), R.id.last_price, "field 'lastPrice'");
  }

  /**
   * Sets to null exactly the twenty fields that bind assigned. The click listeners that bind put
   * on the three views are not removed here.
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
