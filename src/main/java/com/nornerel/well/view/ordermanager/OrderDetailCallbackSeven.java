package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onPayClick; the event carries no value.
 */
final class OrderDetailCallbackSeven implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCallbackSeven(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCallbackSeven(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCallbackSeven(activity);
  }

  @Override
  public void call(Object o) {
    // Cast holds only while the source emits Void.
    activity.onPayClick((Void)o);
  }
}
