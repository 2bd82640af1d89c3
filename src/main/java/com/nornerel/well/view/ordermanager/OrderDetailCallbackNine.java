package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onCancelPendingClick; the event carries no value.
 */
final class OrderDetailCallbackNine implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCallbackNine(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCallbackNine(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCallbackNine(activity);
  }

  @Override
  public void call(Object o) {
    // Cast holds only while the source emits Void.
    activity.onCancelPendingClick((Void)o);
  }
}
