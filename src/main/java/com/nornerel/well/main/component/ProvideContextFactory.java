/*
 * Dagger factory that exposes MainActivityModule.provideContext as a Provider<Context>. It calls
 * the module afresh on every get.
 */
package com.nornerel.well.main.component;

import android.content.Context;

import dagger.internal.Factory;

public final class ProvideContextFactory implements Factory<Context> {
  private final MainActivityModule module;

  public ProvideContextFactory(MainActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    // A null Context from the module ends here with NullPointerException instead of being
    // injected.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(MainActivityModule module) {
    return new ProvideContextFactory(module);
  }
}
