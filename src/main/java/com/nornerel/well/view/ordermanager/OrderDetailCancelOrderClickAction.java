/*
 * Rx callback tied to one OrderDetailActivity; create builds it, and each call hands the event to
 * the activity's cancel-order handler.
 */
package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

final class OrderDetailCancelOrderClickAction implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailCancelOrderClickAction(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCancelOrderClickAction(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailCancelOrderClickAction(activity);
  }

  @Override
  public void call(Object o) {
    // Void has no instances, so this cast throws for any non-null event; the source stream must
    // emit null.
    activity.onCancelOrderClick((Void)o);
  }
}
