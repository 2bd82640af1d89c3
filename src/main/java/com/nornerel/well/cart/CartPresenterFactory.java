/*
 * Singleton factory whose get builds a new CartPresenter each time, and each one starts its cart
 * request and bus subscription at once.
 */
package com.nornerel.well.cart;

import dagger.internal.Factory;

public enum CartPresenterFactory implements Factory<CartPresenter> {
  INSTANCE;

  @Override
  public CartPresenter get() {
    return newPresenter();
  }

  public CartPresenter newPresenter() {
    return new CartPresenter();
  }

  public static Factory<CartPresenter> create() {
    return INSTANCE;
  }
}
