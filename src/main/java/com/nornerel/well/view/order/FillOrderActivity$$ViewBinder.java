/*
 * Wires the order-filling screen's view fields to its layout. bind looks up each view by id in the
 * given source, casts it to the field's declared type and stores it on the target. It also
 * attaches click forwarding to four of those views. unbind later drops the field references. bind
 * must run before the target touches any of these fields, and each lookup throws if the id is
 * absent, naming the field in the message.
 */
package com.nornerel.well.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class FillOrderActivity$$ViewBinder<T extends com.nornerel.well.view.order.FillOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each found view, so a click listener can be attached to the same
    // instance that was just assigned to a field.
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The description names both the field and the click method because this view serves both. It
    // appears only in the exception raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Each debouncing listener drops a tap that arrives while an earlier click is still pending.
    // It then calls the single shared onClick, which switches on the view id to decide what
    // happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // Id scrollView feeds the listviewForScrollView field; castView fails at bind time if the view
    // with that id is not of the field's type.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'listviewForScrollView'");
    target.listviewForScrollView = finder.castView(view, R.id.scrollView, "field 'listviewForScrollView'");
    view = finder.findRequiredView(source, R.id.coupon_num, "field 'couponNum'");
    target.couponNum = finder.castView(view, R.id.coupon_num, "field 'couponNum'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The coupon row gets the same forwarding listener, but the activity replaces it with its own
    // listener once the cart reply lists at least one coupon.
    view = finder.findRequiredView(source, R.id.rl_coupon_num, "field 'rlCouponNum' and method 'onClick'");
    target.rlCouponNum = finder.castView(view, R.id.rl_coupon_num, "field 'rlCouponNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_price, "field 'couponPrice'");
    target.couponPrice = finder.castView(view, R.id.coupon_price, "field 'couponPrice'");
    view = finder.findRequiredView(source, R.id.ship_price, "field 'shipPrice'");
    target.shipPrice = finder.castView(view, R.id.ship_price, "field 'shipPrice'");
    view = finder.findRequiredView(source, R.id.real_pay, "field 'realPay'");
    target.realPay = finder.castView(view, R.id.real_pay, "field 'realPay'");
    view = finder.findRequiredView(source, R.id.pay_price, "field 'payPrice'");
    target.payPrice = finder.castView(view, R.id.pay_price, "field 'payPrice'");
    view = finder.findRequiredView(source, R.id.tv_noaddress, "field 'tvNoaddress'");
    target.tvNoaddress = finder.castView(view, R.id.tv_noaddress, "field 'tvNoaddress'");
    // The last required view is the multi-state container that the activity switches from loading
    // to content.
    view = finder.findRequiredView(source, R.id.muitistate, "field 'muitistate'");
    target.muitistate = finder.castView(view, R.id.muitistate, "field 'muitistate'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released along with the target. Listeners attached in
    // bind stay on the views themselves and still call target.onClick if those views receive
    // clicks.
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.listviewForScrollView = null;
    target.couponNum = null;
    target.pay = null;
    target.totalPrice = null;
    target.rlAddress = null;
    target.rlCouponNum = null;
    target.couponPrice = null;
    target.shipPrice = null;
    target.realPay = null;
    target.payPrice = null;
    target.tvNoaddress = null;
    target.muitistate = null;
  }
}
