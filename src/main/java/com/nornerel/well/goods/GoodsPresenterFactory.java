/*
 * Singleton factory whose get builds a new GoodsPresenterImpl each time; the presenter does no
 * work until a view is attached and goods are loaded.
 */
package com.nornerel.well.goods;

import dagger.internal.Factory;

public enum GoodsPresenterFactory implements Factory<GoodsPresenterImpl> {
  INSTANCE;

  @Override
  public GoodsPresenterImpl get() {
    return newPresenter();
  }

  public GoodsPresenterImpl newPresenter() {
    return new GoodsPresenterImpl();
  }

  public static Factory<GoodsPresenterImpl> create() {
    return INSTANCE;
  }
}
