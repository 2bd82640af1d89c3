package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards a click from the captured order holder to onDetailClick.
 */
final class OrderShowDetailClickAction implements Action1 {

  private final OrderAdapter adapter;
  private final OrderAdapter.ViewHolder createCopy;

  private OrderShowDetailClickAction(OrderAdapter adapter, OrderAdapter.ViewHolder createCopy) {
    this.adapter = adapter;
    this.createCopy = createCopy;
  }

  @Override public void call(Object p0) {
    adapter.onDetailClick(createCopy, (Void) p0);
  }

  public static Action1 create(OrderAdapter adapter, OrderAdapter.ViewHolder createCopy) {
    return new OrderShowDetailClickAction(adapter, createCopy);
  }
}
