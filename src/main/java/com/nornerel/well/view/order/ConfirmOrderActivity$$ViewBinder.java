/*
 * Binds ConfirmOrderActivity's view fields to its inflated layout and wires its clickable rows to
 * the activity's single onClick handler. bind looks up each of the eighteen ids in source,
 * requiring that every one exists, and casts it to the field's declared type. For the four ids
 * back, rl_address, rl_coupon_num and pay, it also attaches a listener that forwards the tapped
 * view to target.onClick. unbind nulls the same eighteen fields afterwards. The activity's code
 * reads these fields, so bind must run before any of them is touched.
 */
package com.nornerel.well.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a tap that arrives before its re-enable step has run on the
    // main thread. doClick passes the tapped view along so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    // This forwards like back; onClick handles rl_address by opening the address picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_num, "field 'couponNum'");
    target.couponNum = finder.castView(view, R.id.coupon_num, "field 'couponNum'");
    view = finder.findRequiredView(source, R.id.rl_coupon_num, "field 'rlCouponNum' and method 'onClick'");
    target.rlCouponNum = finder.castView(view, R.id.rl_coupon_num, "field 'rlCouponNum'");
    // This listener on the coupon row is replaced in OrderInfoObserver once a non-empty
    // coupon list arrives; until then a tap reaches onClick, which has no case for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.active_price, "field 'activePrice'");
    target.activePrice = finder.castView(view, R.id.active_price, "field 'activePrice'");
    view = finder.findRequiredView(source, R.id.ship_price, "field 'shipPrice'");
    target.shipPrice = finder.castView(view, R.id.ship_price, "field 'shipPrice'");
    view = finder.findRequiredView(source, R.id.tatol_price, "field 'tatolPrice'");
    target.tatolPrice = finder.castView(view, R.id.tatol_price, "field 'tatolPrice'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    // A tap on pay reaches onClick, which submits the order. A second tap that lands before the
    // debounce re-enables clicks is dropped and does not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_price, "field 'payPrice'");
    target.payPrice = finder.castView(view, R.id.pay_price, "field 'payPrice'");
    view = finder.findRequiredView(source, R.id.tv_noaddress, "field 'tvNoaddress'");
    target.tvNoaddress = finder.castView(view, R.id.tv_noaddress, "field 'tvNoaddress'");
    view = finder.findRequiredView(source, R.id.muitistate, "field 'muitistate'");
    target.muitistate = finder.castView(view, R.id.muitistate, "field 'muitistate'");
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.rlAddress = null;
    target.couponNum = null;
    target.rlCouponNum = null;
    target.goodsPrice = null;
    target.activePrice = null;
    target.shipPrice = null;
    target.tatolPrice = null;
    target.scrollView = null;
    target.pay = null;
    target.payPrice = null;
    target.tvNoaddress = null;
    target.muitistate = null;
  }
}
