/*
 * Captures a flash-sale adapter and a row position; each call passes them to openFlashDetail.
 */
package com.nornerel.well.view.adapter;

import rx.functions.Action1;

final class FlashSaleAction implements Action1 {

  private final FlashSaleAdapter adapter;
  private final int              position;

  private FlashSaleAction(FlashSaleAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void call(Object p0) {
    // Only a null emitted value survives the Void cast.
    adapter.openFlashDetail(position, (Void) p0);
  }

  public static Action1 create(FlashSaleAdapter adapter, int position) {
    return new FlashSaleAction(adapter, position);
  }
}
