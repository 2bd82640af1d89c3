package com.nornerel.well.widget.swipelistview;

/**
 * 为每一行创建侧滑菜单。调用方有的实现 create, 有的实现 createMenu, 两者互相转发, 实现其一即可。
 */
public interface SwipeMenuCreator {
    /**
     * SwipeMenuListView only calls create, so overriding either method reaches the caller's code.
     */
    default void create(SwipeMenu menu) {
        createMenu(menu);
    }

    default void createMenu(SwipeMenu menu) {
        create(menu);
    }
}
