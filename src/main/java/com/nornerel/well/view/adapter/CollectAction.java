/*
 * Captures a collect adapter and a row position; each call asks openGoodsDetail to act on that
 * row.
 */
package com.nornerel.well.view.adapter;

import rx.functions.Action1;

final class CollectAction implements Action1 {

  private final CollectAdapter adapter;
  private final int            position;

  private CollectAction(CollectAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void call(Object p0) {
    // A non-null emitted value fails the Void cast.
    adapter.openGoodsDetail(position, (Void) p0);
  }

  public static Action1 create(CollectAdapter adapter, int position) {
    return new CollectAction(adapter, position);
  }
}
