package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards a flash-sale row click so the adapter can open the detail for the captured position.
 */
final class FlashSaleAction implements Action1 {

  private final FlashSaleAdapter adapter;
  private final int              createCopy;

  private FlashSaleAction(FlashSaleAdapter adapter, int createCopy) {
    this.adapter = adapter;
    this.createCopy = createCopy;
  }

  @Override public void call(Object p0) {
    adapter.openFlashDetail(createCopy, (Void) p0);
  }

  public static Action1 create(FlashSaleAdapter adapter, int createCopy) {
    return new FlashSaleAction(adapter, createCopy);
  }
}
