/*
 * Sets MainActivity's injectable members in two steps: first those of the XPermissionActivity base
 * through the supplied injector, then the presenter field from its provider. create wraps the
 * constructor, and every injectMembers call asks the provider for a presenter again.
 */
package com.nornerel.well.view.main;

import dagger.MembersInjector;

import com.nornerel.well.main.MainPresenter;
import com.nornerel.well.utils.XPermissionActivity;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<XPermissionActivity> superInjector;
  private final Provider<MainPresenter> presenterProvider;

  public MainActivityMembersInjector(
      MembersInjector<XPermissionActivity> superInjector,
      Provider<MainPresenter> presenterProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance fails with NullPointerException before either step; base-class members are
    // filled before the presenter.
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<XPermissionActivity> superInjector,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivityMembersInjector(superInjector, presenterProvider);
  }
}
