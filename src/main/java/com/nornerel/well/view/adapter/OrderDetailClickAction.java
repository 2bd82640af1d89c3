package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards an order-detail goods click so the adapter can open the goods detail for the captured position.
 */
final class OrderDetailClickAction implements Action1 {

  private final orderDtailAdapter adapter;
  private final int createCopy;

  private OrderDetailClickAction(orderDtailAdapter adapter, int createCopy) {
    this.adapter = adapter;
    this.createCopy = createCopy;
  }

  @Override public void call(Object p0) {
    adapter.onItemClick(createCopy, (Void) p0);
  }

  public static Action1 create(orderDtailAdapter adapter, int createCopy) {
    return new OrderDetailClickAction(adapter, createCopy);
  }
}
