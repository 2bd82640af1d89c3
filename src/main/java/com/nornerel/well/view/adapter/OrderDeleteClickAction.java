package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards a click from the captured order holder to onDeleteClick.
 */
final class OrderDeleteClickAction implements Action1 {

  private final OrderAdapter adapter;
  private final OrderAdapter.ViewHolder createCopy;

  private OrderDeleteClickAction(OrderAdapter adapter, OrderAdapter.ViewHolder createCopy) {
    this.adapter = adapter;
    this.createCopy = createCopy;
  }

  @Override public void call(Object p0) {
    adapter.onDeleteClick(createCopy, (Void) p0);
  }

  public static Action1 create(OrderAdapter adapter, OrderAdapter.ViewHolder createCopy) {
    return new OrderDeleteClickAction(adapter, createCopy);
  }
}
