package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards an order-item click so the adapter can open the order detail for the captured position.
 */
final class OrderItemClickAction implements Action1 {

  private final OrderItomAdapter adapter;
  private final int createCopy;

  private OrderItemClickAction(OrderItomAdapter adapter, int createCopy) {
    this.adapter = adapter;
    this.createCopy = createCopy;
  }

  @Override public void call(Object p0) {
    adapter.openOrderDetail(createCopy, (Void) p0);
  }

  public static Action1 create(OrderItomAdapter adapter, int createCopy) {
    return new OrderItemClickAction(adapter, createCopy);
  }
}
