/*
 * Wires PayResultActivity's annotated fields to views in its layout, and later drops those
 * references. bind looks up each id in source, casts the view to the field's declared type and
 * stores it on target. It also attaches a debounced click handler to the back view that calls
 * target.onClick. unbind clears the same eleven fields so the activity no longer holds its views,
 * but it does not remove the click handler set on back.
 */
package com.nornerel.well.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field or
    // method so that failure says what was being bound.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.pay_result, "field 'payResult'");
    target.payResult = finder.castView(view, R.id.pay_result, "field 'payResult'");
    view = finder.findRequiredView(source, R.id.pay_describe, "field 'payDescribe'");
    target.payDescribe = finder.castView(view, R.id.pay_describe, "field 'payDescribe'");
    view = finder.findRequiredView(source, R.id.order_info, "field 'orderInfo'");
    target.orderInfo = finder.castView(view, R.id.order_info, "field 'orderInfo'");
    view = finder.findRequiredView(source, R.id.other, "field 'other'");
    target.other = finder.castView(view, R.id.other, "field 'other'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
    target.payResult = null;
    target.payDescribe = null;
    target.orderInfo = null;
    target.other = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.rlAddress = null;
  }
}
