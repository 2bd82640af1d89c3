package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onLogisticsClick; the event carries no value.
 */
final class OrderDetailCallbackSix implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCallbackSix(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCallbackSix(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCallbackSix(activity);
  }

  @Override
  public void call(Object o) {
    // Cast holds only while the source emits Void.
    activity.onLogisticsClick((Void) o);
  }
}
