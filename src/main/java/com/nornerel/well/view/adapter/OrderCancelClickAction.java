/*
 * Captures an order adapter and one row holder so that each call forwards that holder to
 * onCancelClick.
 */
package com.nornerel.well.view.adapter;

import rx.functions.Action1;

final class OrderCancelClickAction implements Action1 {

  private final OrderAdapter adapter;
  private final OrderAdapter.ViewHolder holder;

  private OrderCancelClickAction(OrderAdapter adapter, OrderAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public void call(Object o) {
    // The Void cast requires the emitted value to be null.
    adapter.onCancelClick(holder, (Void) o);
  }

  public static Action1 create(OrderAdapter adapter, OrderAdapter.ViewHolder holder) {
    return new OrderCancelClickAction(adapter, holder);
  }
}
