package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onDeleteExpiredClick; the event carries no value.
 */
final class OrderDetailCallbackFour implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCallbackFour(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCallbackFour(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCallbackFour(activity);
  }

  @Override
  public void call(Object o) {
    // Cast holds only while the source emits Void.
    activity.onDeleteExpiredClick((Void) o);
  }
}
