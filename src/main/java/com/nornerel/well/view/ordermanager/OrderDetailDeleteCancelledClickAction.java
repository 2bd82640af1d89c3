/*
 * Rx callback tied to one OrderDetailActivity; create builds it, and each call hands the event to
 * the activity's delete-cancelled handler.
 */
package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

final class OrderDetailDeleteCancelledClickAction implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailDeleteCancelledClickAction(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailDeleteCancelledClickAction(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailDeleteCancelledClickAction(activity);
  }

  @Override
  public void call(Object o) {
    // Void has no instances, so this cast throws for any non-null event; the source stream must
    // emit null.
    activity.onDeleteCancelledClick((Void)o);
  }
}
