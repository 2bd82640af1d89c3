/*
 * Passes swipe-menu clicks to the fragment's package-visible onMenuItemClick and returns its
 * result, which that method always gives as false. With the constructor private, create is the
 * only way to build one.
 */
package com.nornerel.well.view.shopcart;

import com.nornerel.well.widget.swipelistview.SwipeMenu;
import com.nornerel.well.widget.swipelistview.SwipeMenuListView;

final class ShopCartFragmentMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
  private final ShopCartFragment fragment;

  private ShopCartFragmentMenuItemClickListener(ShopCartFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
    return fragment.onMenuItemClick(position, menu, index);
  }

  public static SwipeMenuListView.OnMenuItemClickListener create(ShopCartFragment fragment) {
    return new ShopCartFragmentMenuItemClickListener(fragment);
  }
}
