package com.nornerel.well.view.shopdetail;

import a.d;

import com.nornerel.well.goods.GoodsPresenterImpl;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import javax.inject.Provider;

/**
 * Runs the superclass injector first, then fills the presenter field.
 */
public final class BaseDetailActivity_MembersInjector implements d<BaseDetailActivity> {
  private final d<BaseSwipeBackActivity> superInjector;
  private final Provider<GoodsPresenterImpl> presenterProvider;

  public BaseDetailActivity_MembersInjector(d<BaseSwipeBackActivity> superInjector,
      Provider<GoodsPresenterImpl> presenterProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(BaseDetailActivity instance) {
    // A null instance is rejected explicitly instead of failing later at field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field, keeping base-to-derived
    // order.
    superInjector.a(instance);
    // Each injection takes a fresh get() from the provider; whether it is shared depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static d<BaseDetailActivity> create(
      d<BaseSwipeBackActivity> superInjector,
      Provider<GoodsPresenterImpl> presenterProvider) {    return new BaseDetailActivity_MembersInjector(superInjector, presenterProvider);
  }
}
