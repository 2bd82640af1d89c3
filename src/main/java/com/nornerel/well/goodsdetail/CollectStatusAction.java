/*
 * Adapts an RxJava Action1 so the is-collected response that GoodsDetailPresenter requests in
 * loadGoods reaches its onCollectStatus method.
 */
package com.nornerel.well.goodsdetail;

import com.nornerel.well.model.net.BaseBean;

import rx.functions.Action1;

/**
 * Passes the "is collected" response on to the presenter.
 */
final class CollectStatusAction implements Action1 {
  private final GoodsDetailPresenter presenter;

  private CollectStatusAction(GoodsDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(GoodsDetailPresenter presenter) {
    return new CollectStatusAction(presenter);
  }

  @Override
  public void call(Object arg) {
    // The cast throws ClassCastException if the emitted item is not a BaseBean.
    presenter.onCollectStatus((BaseBean) arg);
  }
}
