/*
 * Enum-singleton factory. create always returns INSTANCE, and each get builds a new
 * AltGoodsDetailPresenterImpl, so presenters are never shared between injections.
 */
package com.nornerel.well.contract;

import dagger.internal.Factory;

public enum AltGoodsDetailPresenterFactory implements Factory<AltGoodsDetailPresenterImpl>{
    INSTANCE;

    @Override
    public AltGoodsDetailPresenterImpl get() {
        return newPresenter();
    }

    public static Factory<AltGoodsDetailPresenterImpl> create() {return INSTANCE; }
    public AltGoodsDetailPresenterImpl newPresenter() {
        return new AltGoodsDetailPresenterImpl();
    }
}
