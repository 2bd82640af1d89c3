package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onViewLogisticsClick; the event carries no value.
 */
final class OrderDetailCallbackTwelve implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCallbackTwelve(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCallbackTwelve(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCallbackTwelve(activity);
  }

  @Override
  public void call(Object o) {
    // Cast holds only while the source emits Void.
    activity.onViewLogisticsClick((Void)o);
  }
}
