package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards a collected-item click so the adapter can open goods detail for the captured position.
 */
final class CollectAction implements Action1 {

  private final CollectAdapter adapter;
  private final int            createCopy;

  private CollectAction(CollectAdapter adapter, int createCopy) {
    this.adapter = adapter;
    this.createCopy = createCopy;
  }

  @Override public void call(Object p0) {
    adapter.openGoodsDetail(createCopy, (Void) p0);
  }

  public static Action1 create(CollectAdapter adapter, int createCopy) {
    return new CollectAction(adapter, createCopy);
  }
}
