/*
 * Rx callback that keeps one OrderDetailActivity for its lifetime; create is the only non-private
 * way to build it, since the constructor is private.
 */
package com.nornerel.well.view.ordermanager;

import rx.functions.Action1;

/**
 * Forwards an Rx event to onConfirmReceiptClick; the event carries no value.
 */
final class OrderDetailConfirmReceiptClickAction implements Action1 {
  private final OrderDetailActivity  activity;

  private OrderDetailConfirmReceiptClickAction(OrderDetailActivity activity) {
    this.activity=activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailConfirmReceiptClickAction(activity);
  }

  private static Action1 wrap(OrderDetailActivity activity) {
    return new OrderDetailConfirmReceiptClickAction(activity);
  }

  @Override
  public void call(Object o) {
    // Void has no instances, so this cast throws for any non-null event; the source stream must
    // emit null.
    activity.onConfirmReceiptClick((Void) o);
  }
}
