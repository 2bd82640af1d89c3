package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onDeleteCompletedClick; the event carries no value.
 */
final class OrderDetailCallbackFive implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCallbackFive(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCallbackFive(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCallbackFive(activity);
  }

  @Override
  public void call(Object o) {
    // Cast holds only while the source emits Void.
    activity.onDeleteCompletedClick((Void) o);
  }
}
