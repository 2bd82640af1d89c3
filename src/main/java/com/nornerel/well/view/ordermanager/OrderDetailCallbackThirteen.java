package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onAddCommentClick; the event carries no value.
 */
final class OrderDetailCallbackThirteen implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCallbackThirteen(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCallbackThirteen(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCallbackThirteen(activity);
  }

  @Override
  public void call(Object o) {
    // Cast holds only while the source emits Void.
    activity.onAddCommentClick((Void)o);
  }
}
