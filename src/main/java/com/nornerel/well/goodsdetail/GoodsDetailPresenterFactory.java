/*
 * Enum singleton factory that gives Dagger a new GoodsDetailPresenter on each get call, so each
 * injection gets its own bus subscription.
 */
package com.nornerel.well.goodsdetail;

import dagger.internal.Factory;

public enum GoodsDetailPresenterFactory implements Factory<GoodsDetailPresenter> {
  INSTANCE;

  @Override public GoodsDetailPresenter get() {
    return newPresenter();
  }

  public GoodsDetailPresenter newPresenter() {
    return new GoodsDetailPresenter();
  }

  public static Factory<GoodsDetailPresenter> create() {
    return INSTANCE;
  }
}
