package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards an order-detail goods click so the adapter can open the goods detail for the captured position.
 */
final class OrderDetailClickAction implements Action1 {

  private final orderDtailAdapter adapter;
  private final int position;

  /**
   * Private; position is fixed at creation and never re-read.
   */
  private OrderDetailClickAction(orderDtailAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void call(Object o) {
    // The cast throws ClassCastException unless the event is null or a Void.
    adapter.onItemClick(position, (Void) o);
  }

  public static Action1 create(orderDtailAdapter adapter, int position) {
    return new OrderDetailClickAction(adapter, position);
  }
}
