/*
 * Forwards each click, with the list given to create and the clicked view, to
 * FillOrderActivity.openCouponList. The private constructor leaves create as the way to build one
 * from outside.
 */
package com.nornerel.well.view.order;

import android.view.View;

import java.util.List;

final class FillOrderClickListener implements View.OnClickListener {
  private final FillOrderActivity owner;
  private final List items;

  private FillOrderClickListener(FillOrderActivity owner, List items) {
    this.owner = owner;
    this.items = items;
  }

  public static View.OnClickListener create(FillOrderActivity owner, List items) {
    return new FillOrderClickListener(owner, items);
  }

  @Override
  public void onClick(View view) {
    owner.openCouponList(items, view);
  }
}
