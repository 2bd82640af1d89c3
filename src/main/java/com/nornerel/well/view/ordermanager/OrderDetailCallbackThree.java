package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onConfirmReceiptClick; the event carries no value.
 */
final class OrderDetailCallbackThree implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCallbackThree(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCallbackThree(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCallbackThree(activity);
  }

  @Override
  public void call(Object o) {
    // Cast holds only while the source emits Void.
    activity.onConfirmReceiptClick((Void) o);
  }
}
