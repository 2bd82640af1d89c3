/*
 * Binds LogisticActivity's six display fields to views by id and hands taps on the back view to
 * its no-argument onClick(); unbind then drops those field references.
 */
package com.nornerel.well.view.ordermanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class LogisticActivity$$ViewBinder<T extends LogisticActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.ship_com, "field 'shipCom'");
    target.shipCom = finder.castView(view, R.id.ship_com, "field 'shipCom'");
    view = finder.findRequiredView(source, R.id.ship_num, "field 'shipNum'");
    target.shipNum = finder.castView(view, R.id.ship_num, "field 'shipNum'");
    // back is looked up only to attach the click listener; it has no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // The debouncing listener drops a tap that comes too quickly after another, so a quick double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  /**
   * The listener on back stays attached; only the field references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.recyclerview = null;
    target.goodsImg = null;
    target.orderState = null;
    target.shipCom = null;
    target.shipNum = null;
  }
}
