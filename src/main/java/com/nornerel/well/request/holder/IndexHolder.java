/*
 * Immutable wrapper for a cart count, giving the value its own type so
 * RxBus.toObservable(IndexHolder.class) can select it.
 */
package com.nornerel.well.request.holder;

/**
 * 购物车数量
 */
public class IndexHolder {
    private final int count;

    public IndexHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
