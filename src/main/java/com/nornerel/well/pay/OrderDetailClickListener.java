/*
 * Forwards a click on the order-info view to PayResultActivity.onViewOrder, holding the activity
 * passed to the static create factory.
 */
package com.nornerel.well.pay;

import android.view.View;

final class OrderDetailClickListener implements View.OnClickListener {
  private final PayResultActivity activity;

  private OrderDetailClickListener(PayResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewOrder(view);
  }

  public static View.OnClickListener create(PayResultActivity activity) {
    return new OrderDetailClickListener(activity);
  }
}
