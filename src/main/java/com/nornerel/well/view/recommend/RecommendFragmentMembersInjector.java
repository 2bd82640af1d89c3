/*
 * Dagger members injector for RecommendFragment. It first runs the injector for BaseFragment's
 * fields, then sets presenter from the provider.
 */
package com.nornerel.well.view.recommend;

import com.nornerel.well.home.HomePresenterImpl;
import com.nornerel.well.view.base.BaseFragment;

import javax.inject.Provider;

public final class RecommendFragmentMembersInjector implements dagger.MembersInjector<RecommendFragment> {
  private final dagger.MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<HomePresenterImpl> presenterProvider;

  public RecommendFragmentMembersInjector(
      dagger.MembersInjector<BaseFragment> baseMembersInjector,
      Provider<HomePresenterImpl> presenterProvider) {
    // Null arguments are checked only when assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected before this class's own presenter field.
    baseMembersInjector.injectMembers(instance);
    // presenter is package-private, so this class in the same package can assign it directly.
    instance.presenter = presenterProvider.get();
  }

  public static dagger.MembersInjector<RecommendFragment> create(
      dagger.MembersInjector<BaseFragment> baseMembersInjector, Provider<HomePresenterImpl> presenterProvider) {
    return new RecommendFragmentMembersInjector(baseMembersInjector, presenterProvider);
  }
}
