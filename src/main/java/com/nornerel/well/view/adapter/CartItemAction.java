/*
 * Captures a cart adapter, row position and holder so that each call forwards them to
 * decreaseQuantity, mirroring the increase action.
 */
package com.nornerel.well.view.adapter;

import rx.functions.Action1;

final class CartItemAction implements Action1 {

  private final CartAdapter adapter;
  private final int         position;
  private final CartAdapter.ViewHolder holder;

  private CartItemAction(CartAdapter adapter, int position, CartAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override public void call(Object p0) {
    // The position is the value captured at creation; it is not read again from the holder.
    adapter.decreaseQuantity(position, holder, (Void) p0);
  }

  public static Action1 create(CartAdapter adapter, int position, CartAdapter.ViewHolder holder) {
    return new CartItemAction(adapter, position, holder);
  }
}
