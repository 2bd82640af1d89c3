/*
 * Holds a row's menu items in the order they were added; SwipeMenuListView builds one button per
 * item.
 */
package com.nornerel.well.widget.swipelistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
