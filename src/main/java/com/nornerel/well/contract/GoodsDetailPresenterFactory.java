/*
 * Enum-singleton factory. create always returns INSTANCE, and every get builds a fresh
 * GoodsDetailPresenterImpl, so no presenter is shared between injected views.
 */
package com.nornerel.well.contract;

import dagger.internal.Factory;

public enum  GoodsDetailPresenterFactory implements Factory<GoodsDetailPresenterImpl>{
    INSTANCE;

    @Override
    public GoodsDetailPresenterImpl get() {
        return newPresenter();
    }

    public static Factory<GoodsDetailPresenterImpl> create() {return INSTANCE; }
    public GoodsDetailPresenterImpl newPresenter() {
        return new GoodsDetailPresenterImpl();
    }
}
