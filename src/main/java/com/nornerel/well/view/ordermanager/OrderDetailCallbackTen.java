package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onRemindShippingClick; the event carries no value.
 */
final class OrderDetailCallbackTen implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCallbackTen(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCallbackTen(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCallbackTen(activity);
  }

  @Override
  public void call(Object o) {
    // Cast holds only while the source emits Void.
    activity.onRemindShippingClick((Void)o);
  }
}
