/*
 * Enum singleton factory that builds a new MainPresenter on each get call, so each one makes its
 * own bus subscriptions.
 */
package com.nornerel.well.main;

import dagger.internal.Factory;

public enum MainPresenterFactory implements Factory<MainPresenter> {
  INSTANCE;

  @Override public MainPresenter get() {
    return newPresenter();
  }

  public MainPresenter newPresenter() {
    return new MainPresenter();
  }

  public static Factory<MainPresenter> create() {
    return INSTANCE;
  }
}
