/*
 * Dagger factory that turns PreDetailModule.provideContext into a Provider<Context>. It calls the
 * module again on every get, with no caching.
 */
package com.nornerel.well.component.predetail;

import android.content.Context;

import dagger.internal.Factory;

public final class ProvideContextFactory implements Factory<Context> {
  private final PreDetailModule module;

  public ProvideContextFactory(PreDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    // A null from the module stops here with NullPointerException instead of reaching the injected
    // object.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(PreDetailModule module) {
    return new ProvideContextFactory(module);
  }
}
