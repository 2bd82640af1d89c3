/*
 * Captures a coupon adapter and a row position so that each call reports that row's click to
 * onCouponClick.
 */
package com.nornerel.well.view.adapter;

import rx.functions.Action1;

final class CheckCouponAction implements Action1 {

  private final CheckCouponAdapter adapter;
  private final int                position;

  private CheckCouponAction(CheckCouponAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void call(Object aVoid) {
    // The emitted value must be null to pass the Void cast.
    adapter.onCouponClick(position, (Void) aVoid);
  }

  public static Action1 create(CheckCouponAdapter adapter, int position) {
    return new CheckCouponAction(adapter, position);
  }
}
