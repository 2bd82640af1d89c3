package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onDelayReceiptClick; the event carries no value.
 */
final class OrderDetailCallbackFourteen implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCallbackFourteen(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCallbackFourteen(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCallbackFourteen(activity);
  }

  @Override
  public void call(Object o) {
    // Cast holds only while the source emits Void.
    activity.onDelayReceiptClick((Void)o);
  }
}
