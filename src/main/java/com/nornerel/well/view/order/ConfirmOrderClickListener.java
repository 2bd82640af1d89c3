/*
 * Each click hands the item list given to create, along with the clicked view, to
 * owner.openCouponList. The constructor is private, so code outside this class builds one only
 * through create.
 */
package com.nornerel.well.view.order;

import android.view.View;

import java.util.List;

final class ConfirmOrderClickListener implements View.OnClickListener {
  private final OrderInfoObserver owner;
  private final List items;

  private ConfirmOrderClickListener(OrderInfoObserver owner, List items) {
    this.owner = owner;
    this.items = items;
  }

  public static View.OnClickListener create(OrderInfoObserver owner, List items) {
    return new ConfirmOrderClickListener(owner, items);
  }

  @Override
  public void onClick(View view) {
    owner.openCouponList(items, view);
  }
}
