package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards the fourth action button click for the captured order holder.
 */
final class OrderHolderFourthAction implements Action1 {

  private final OrderAdapter adapter;
  private final OrderAdapter.ViewHolder createCopy;

  private OrderHolderFourthAction(OrderAdapter adapter, OrderAdapter.ViewHolder createCopy) {
    this.adapter = adapter;
    this.createCopy = createCopy;
  }

  @Override public void call(Object p0) {
    adapter.onCancelWaitSendClick(createCopy, (Void) p0);
  }

  public static Action1 create(OrderAdapter adapter, OrderAdapter.ViewHolder createCopy) {
    return new OrderHolderFourthAction(adapter, createCopy);
  }
}
