package com.nornerel.well.goodsdetail;

import a.a.d;

/**
 * Each get call returns a fresh presenter, so its constructor-time bus subscription is made again
 * each time.
 */
public enum GoodsDetailPresenterFactory implements d<GoodsDetailPresenter> {
  INSTANCE;

  @Override public GoodsDetailPresenter get() {
    return newPresenter();
  }

  public GoodsDetailPresenter newPresenter() {
    return new GoodsDetailPresenter();
  }

  public static d<GoodsDetailPresenter> create() {
    return INSTANCE;
  }
}
