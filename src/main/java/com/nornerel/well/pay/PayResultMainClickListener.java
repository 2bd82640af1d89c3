/*
 * Click listener that routes taps on the success-branch action view to
 * PayResultActivity.onContinueShopping; instances come from the static create factory.
 */
package com.nornerel.well.pay;

import android.view.View;

final class PayResultMainClickListener implements View.OnClickListener {
  private final PayResultActivity activity;

  private PayResultMainClickListener(PayResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onContinueShopping(view);
  }

  public static View.OnClickListener create(PayResultActivity activity) {
    return new PayResultMainClickListener(activity);
  }
}
