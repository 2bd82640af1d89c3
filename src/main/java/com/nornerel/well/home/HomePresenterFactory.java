/*
 * Singleton factory whose get builds a new HomePresenterImpl each time; loading starts only when a
 * view is attached.
 */
package com.nornerel.well.home;

import dagger.internal.Factory;

public enum HomePresenterFactory implements Factory<HomePresenterImpl> {
  INSTANCE;

  @Override
  public HomePresenterImpl get() {
    return newPresenter();
  }

  public HomePresenterImpl newPresenter() {
    return new HomePresenterImpl();
  }

  public static Factory<HomePresenterImpl> create() {
    return INSTANCE;
  }
}
