/*
 * Holds an order adapter and a row holder for the wait-send cancel click. No position is captured,
 * so the holder alone identifies the row to the handler.
 */
package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards a click from the captured order holder to onCancelWaitSendClick.
 */
final class OrderCancelWaitSendClickAction implements Action1 {

  private final OrderAdapter adapter;
  private final OrderAdapter.ViewHolder holder;

  private OrderCancelWaitSendClickAction(OrderAdapter adapter, OrderAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public void call(Object o) {
    // A non-null value fails the Void cast.
    adapter.onCancelWaitSendClick(holder, (Void) o);
  }

  public static Action1 create(OrderAdapter adapter, OrderAdapter.ViewHolder holder) {
    return new OrderCancelWaitSendClickAction(adapter, holder);
  }
}
