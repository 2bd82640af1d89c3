/*
 * Supplies the cart fragment's swipe menu by passing each createMenu call to the fragment's static
 * addDeleteMenuItem, which adds one delete item. With the constructor private, create is the only
 * way to build one.
 */
package com.nornerel.well.view.shopcart;

import com.nornerel.well.widget.swipelistview.SwipeMenu;
import com.nornerel.well.widget.swipelistview.SwipeMenuCreator;

final class ShopCartFragmentMenuCreator implements SwipeMenuCreator {
  private final ShopCartFragment fragment;

  private ShopCartFragmentMenuCreator(ShopCartFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void createMenu(SwipeMenu menu) {
    ShopCartFragment.addDeleteMenuItem(fragment, menu);
  }

  public static SwipeMenuCreator create(ShopCartFragment fragment) {
    return new ShopCartFragmentMenuCreator(fragment);
  }
}
