package com.nornerel.well.login;

import a.a.d;

/**
 * Each get call returns a new presenter, so presenters are never shared.
 */
public enum LoginPresenterFactory implements d<LoginPresenter> {
  INSTANCE;

  @Override public LoginPresenter get() {
    return newPresenter();
  }

  public LoginPresenter newPresenter() {
    return new LoginPresenter();
  }

  public static d<LoginPresenter> create() {
    return INSTANCE;
  }
}
