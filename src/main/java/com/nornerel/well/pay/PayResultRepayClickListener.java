/*
 * Click listener that routes taps on the failure-branch action view to PayResultActivity.onRepay;
 * instances come from the static create factory.
 */
package com.nornerel.well.pay;

import android.view.View;

final class PayResultRepayClickListener implements View.OnClickListener {
  private final PayResultActivity activity;

  private PayResultRepayClickListener(PayResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onRepay(view);
  }

  public static View.OnClickListener create(PayResultActivity activity) {
    return new PayResultRepayClickListener(activity);
  }
}
