package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards an order-item click so the adapter can open the order detail for the captured position.
 */
final class OrderItemClickAction implements Action1 {

  private final OrderItomAdapter adapter;
  private final int position;

  /**
   * Private; position is fixed at creation.
   */
  private OrderItemClickAction(OrderItomAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void call(Object o) {
    // The cast throws ClassCastException unless the event is null or a Void.
    adapter.openOrderDetail(position, (Void) o);
  }

  public static Action1 create(OrderItomAdapter adapter, int position) {
    return new OrderItemClickAction(adapter, position);
  }
}
