package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards a cancel click for the captured order holder.
 */
final class OrderCancelClickAction implements Action1 {

  private final OrderAdapter adapter;
  private final OrderAdapter.ViewHolder createCopy;

  private OrderCancelClickAction(OrderAdapter adapter, OrderAdapter.ViewHolder createCopy) {
    this.adapter = adapter;
    this.createCopy = createCopy;
  }

  @Override public void call(Object p0) {
    adapter.onCancelClick(createCopy, (Void) p0);
  }

  public static Action1 create(OrderAdapter adapter, OrderAdapter.ViewHolder createCopy) {
    return new OrderCancelClickAction(adapter, createCopy);
  }
}
