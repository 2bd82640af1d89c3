package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards a pre-sale item click so the adapter can open the pre-sale detail for the captured position.
 */
final class PreSeleItemClickAction implements Action1 {

  private final PreSeleAdapter adapter;
  private final int position;

  /**
   * Private; position is fixed at creation.
   */
  private PreSeleItemClickAction(PreSeleAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void call(Object p0) {
    // The cast throws ClassCastException unless the event is null or a Void.
    adapter.openShopDetail(position, (Void) p0);
  }

  public static Action1 create(PreSeleAdapter adapter, int position) {
    return new PreSeleItemClickAction(adapter, position);
  }
}
