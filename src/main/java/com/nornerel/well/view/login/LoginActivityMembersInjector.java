/*
 * Fills the injectable members of a LoginActivity in two steps: the base class's members through
 * the supplied injector, then the presenter field from a provider. create wraps the constructor,
 * and the injector keeps only the two collaborators it was built with.
 */
package com.nornerel.well.view.login;

import dagger.MembersInjector;

import com.nornerel.well.login.LoginPresenter;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseSwipeBackActivity> superInjector;
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivityMembersInjector(
      MembersInjector<BaseSwipeBackActivity> superInjector,
      Provider<LoginPresenter> presenterProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise the arguments are
    // stored as given.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the presenter, and each call asks the provider again,
    // so the provider decides whether activities share one presenter.
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseSwipeBackActivity> superInjector,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivityMembersInjector(superInjector, presenterProvider);
  }
}
