package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards a coupon row click with the position captured when the action was created.
 */
final class CheckCouponAction implements Action1 {

  private final CheckCouponAdapter adapter;
  private final int                createCopy;

  private CheckCouponAction(CheckCouponAdapter adapter, int createCopy) {
    this.adapter = adapter;
    this.createCopy = createCopy;
  }

  /**
   * The payload must be Void or null, or the cast fails.
   */
  @Override public void call(Object p0) {
    adapter.onCouponClick(createCopy, (Void) p0);
  }

  public static Action1 create(CheckCouponAdapter adapter, int createCopy) {
    return new CheckCouponAction(adapter, createCopy);
  }
}
