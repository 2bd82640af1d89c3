package com.nornerel.well.main;

import a.a.d;

/**
 * Each get call returns a new presenter.
 */
public enum MainPresenterFactory implements d<MainPresenter> {
  INSTANCE;

  @Override public MainPresenter get() {
    return newPresenter();
  }

  public MainPresenter newPresenter() {
    return new MainPresenter();
  }

  public static d<MainPresenter> create() {
    return INSTANCE;
  }
}
