/*
 * Singleton factory whose get builds a new CartSelectPresenter each time, and each one subscribes
 * to selection events as soon as it is built.
 */
package com.nornerel.well.cart;

import dagger.internal.Factory;

public enum CartSelectPresenterFactory implements Factory<CartSelectPresenter> {
  INSTANCE;

  @Override
  public CartSelectPresenter get() {
    return newPresenter();
  }

  public CartSelectPresenter newPresenter() {
    return new CartSelectPresenter();
  }

  public static Factory<CartSelectPresenter> create() {
    return INSTANCE;
  }
}
