/*
 * Binds one OrderDetailActivity when create builds it. Each call passes its argument, cast to
 * Void, on to that activity's handler.
 */
package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onDeleteCompletedClick; the event carries no value.
 */
final class OrderDetailDeleteCompletedClickAction implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailDeleteCompletedClickAction(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailDeleteCompletedClickAction(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailDeleteCompletedClickAction(activity);
  }

  @Override
  public void call(Object o) {
    // The cast succeeds only for null, the sole Void value; any other payload throws
    // ClassCastException.
    activity.onDeleteCompletedClick((Void) o);
  }
}
