/*
 * Factory that hands out the Context provided by a ContextModule. Each get() call asks the module
 * again, with no caching, and a null result raises NullPointerException because the provider is
 * not marked @Nullable.
 */
package com.nornerel.well.di.detail;

import android.content.Context;

/**
 * 这里将ContextModule里面的provider传入进来
 */
public final class ContextModuleProvideContextFactory implements dagger.internal.Factory {
    private final ContextModule module;

    public ContextModuleProvideContextFactory(ContextModule module) {
        assert module != null;
        this.module = module;
    }

    public Context provideContext() {
        Context provided = this.module.provideContext();
        // Only a non-null Context passes; null ends in the exception below.
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public static dagger.internal.Factory<Context> create(ContextModule module) {
        return new ContextModuleProvideContextFactory(module);
    }
}
