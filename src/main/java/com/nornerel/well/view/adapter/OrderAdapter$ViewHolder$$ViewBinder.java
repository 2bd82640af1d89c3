/*
 * Connects each view of an order row to its field in OrderAdapter.ViewHolder. bind finds each view
 * by resource id under the given source, casts it to the field's declared type and stores it on
 * the target. unbind clears the same nine fields. Fields read before bind runs are still null.
 */
package com.nornerel.well.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument to findRequiredView and castView describes the field, so a missing view or
   * a wrong type is reported by that field's name. Each lookup overwrites the shared local view
   * before the next one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.order_id, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.order_id, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.btton1, "field 'btton1'");
    target.btton1 = finder.castView(view, R.id.btton1, "field 'btton1'");
    view = finder.findRequiredView(source, R.id.btton2, "field 'btton2'");
    target.btton2 = finder.castView(view, R.id.btton2, "field 'btton2'");
    view = finder.findRequiredView(source, R.id.btton3, "field 'btton3'");
    target.btton3 = finder.castView(view, R.id.btton3, "field 'btton3'");
    view = finder.findRequiredView(source, R.id.btton4, "field 'btton4'");
    target.btton4 = finder.castView(view, R.id.btton4, "field 'btton4'");
    view = finder.findRequiredView(source, R.id.order_bar, "field 'orderBar'");
    target.orderBar = finder.castView(view, R.id.order_bar, "field 'orderBar'");
  }

  /**
   * Clears exactly the fields that bind sets, so the holder stops referring to the row's views.
   * The views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.tvOrderId = null;
    target.orderId = null;
    target.orderState = null;
    target.listview = null;
    target.btton1 = null;
    target.btton2 = null;
    target.btton3 = null;
    target.btton4 = null;
    target.orderBar = null;
  }
}
