/*
 * Enum singleton factory that gives Dagger a fresh LoginPresenter on every get call, with no
 * dependencies to supply.
 */
package com.nornerel.well.login;

import dagger.internal.Factory;

public enum LoginPresenterFactory implements Factory<LoginPresenter> {
  INSTANCE;

  @Override public LoginPresenter get() {
    return newPresenter();
  }

  public LoginPresenter newPresenter() {
    return new LoginPresenter();
  }

  public static Factory<LoginPresenter> create() {
    return INSTANCE;
  }
}
