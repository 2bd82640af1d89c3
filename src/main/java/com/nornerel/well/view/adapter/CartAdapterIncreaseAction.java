/*
 * Captures a cart adapter, row position and holder so that each call forwards all three to
 * increaseQuantity.
 */
package com.nornerel.well.view.adapter;

import rx.functions.Action1;

final class CartAdapterIncreaseAction implements Action1 {

  private final CartAdapter adapter;
  private final int         position;
  private final CartAdapter.ViewHolder holder;

  private CartAdapterIncreaseAction(CartAdapter adapter, int position, CartAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override public void call(Object p0) {
    // The Void cast succeeds only for a null value; any other emitted object throws
    // ClassCastException.
    adapter.increaseQuantity(position, holder, (Void) p0);
  }

  public static Action1 create(CartAdapter adapter, int position, CartAdapter.ViewHolder holder) {
    return new CartAdapterIncreaseAction(adapter, position, holder);
  }
}
