/*
 * Passes swipe-menu clicks to the shop cart activity's package-visible onMenuItemClick and returns
 * its result, which is always false. With the constructor private, create is the only way to build
 * one.
 */
package com.nornerel.well.view.shopcart;

import com.nornerel.well.widget.swipelistview.SwipeMenu;
import com.nornerel.well.widget.swipelistview.SwipeMenuListView;

final class ShopCartMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
  private final ShopCartActivity activity;

  private ShopCartMenuItemClickListener(ShopCartActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
    return activity.onMenuItemClick(position, menu, index);
  }

  public static SwipeMenuListView.OnMenuItemClickListener create(ShopCartActivity activity) {
    return new ShopCartMenuItemClickListener(activity);
  }
}
