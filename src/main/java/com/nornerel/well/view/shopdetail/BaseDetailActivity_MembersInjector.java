/*
 * Fills the injected fields of a BaseDetailActivity. The injector for BaseSwipeBackActivity runs
 * first on the same instance, and then the presenter field is set from its provider. create and
 * the constructor give the same result, and one injector can serve any number of activities.
 */
package com.nornerel.well.view.shopdetail;

import dagger.MembersInjector;

import com.nornerel.well.goods.GoodsPresenterImpl;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import javax.inject.Provider;

public final class BaseDetailActivity_MembersInjector implements MembersInjector<BaseDetailActivity> {
  private final MembersInjector<BaseSwipeBackActivity> superInjector;
  private final Provider<GoodsPresenterImpl> presenterProvider;

  public BaseDetailActivity_MembersInjector(MembersInjector<BaseSwipeBackActivity> superInjector,
      Provider<GoodsPresenterImpl> presenterProvider) {
    // These asserts reject null dependencies only when the JVM runs with assertions enabled;
    // otherwise a null fails later, inside injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are injected before the presenter is assigned; each call takes a new get()
    // from the provider, and the provider's scope decides whether activities share one presenter.
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BaseDetailActivity> create(
      MembersInjector<BaseSwipeBackActivity> superInjector,
      Provider<GoodsPresenterImpl> presenterProvider) {    return new BaseDetailActivity_MembersInjector(superInjector, presenterProvider);
  }
}
