package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onTrackLogisticsClick; the event carries no value.
 */
final class OrderDetailCallbackTwo implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCallbackTwo(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCallbackTwo(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCallbackTwo(activity);
  }

  @Override
  public void call(Object o) {
    // Cast holds only while the source emits Void.
    activity.onTrackLogisticsClick((Void) o);
  }
}
