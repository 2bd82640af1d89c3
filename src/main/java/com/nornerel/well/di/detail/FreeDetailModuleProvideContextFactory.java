/*
 * Factory that returns the Context provided by a FreeDetailModule; both shop-detail components
 * create one through create. Each get() asks the module again without caching, and a null Context
 * raises NullPointerException because the provider method is not marked @Nullable.
 */
package com.nornerel.well.di.detail;

import android.content.Context;

/**
 * 这里将FreeDetailModule里面的provider传入进来
 */
public final class FreeDetailModuleProvideContextFactory implements dagger.internal.Factory {
    private final FreeDetailModule module;

    public FreeDetailModuleProvideContextFactory(FreeDetailModule module) {
        assert module != null;
        this.module = module;
    }

    public Context provideContext() {
        Context provided = this.module.provideContext();
        // A non-null Context is returned as is; null falls through to the exception.
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public static dagger.internal.Factory<Context> create(FreeDetailModule module) {
        return new FreeDetailModuleProvideContextFactory(module);
    }
}
