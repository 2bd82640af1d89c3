package com.nornerel.well.view.shopcart;

import com.nornerel.well.cart.CartSelectPresenter;
import com.nornerel.well.view.base.BaseFragment;

import javax.inject.Provider;

/**
 * Injects BaseFragment members first, then the presenter, onto the fragment.
 */
public final class ShopCartFragmentMembersInjector implements dagger.MembersInjector<ShopCartFragment> {
  private final dagger.MembersInjector<BaseFragment> parentInjector;
  private final Provider<CartSelectPresenter> presenterProvider;

  public ShopCartFragmentMembersInjector(
      dagger.MembersInjector<BaseFragment> parentInjector,
      Provider<CartSelectPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShopCartFragment instance) {
    // A null instance fails right away with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // A presenter is fetched from the provider on each injection.
    instance.presenter = presenterProvider.get();
  }

  public static dagger.MembersInjector<ShopCartFragment> create(
      dagger.MembersInjector<BaseFragment> parentInjector,
      Provider<CartSelectPresenter> presenterProvider) {
    return new ShopCartFragmentMembersInjector(parentInjector, presenterProvider);
  }
}
