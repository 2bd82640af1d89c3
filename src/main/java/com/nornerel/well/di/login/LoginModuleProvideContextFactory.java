/*
 * Factory that returns the Context provided by an ActivityModule and is used by the login
 * component. Each get() asks the module again without caching, and a null Context raises
 * NullPointerException because the provider is not marked @Nullable.
 */
package com.nornerel.well.di.login;

import android.content.Context;

/**
 * 这里将ActivityModule里面的provider传入进来
 */
public final class LoginModuleProvideContextFactory implements dagger.internal.Factory {
    private final ActivityModule module;

    public LoginModuleProvideContextFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public Context provideContext() {
        Context provided = this.module.provideContext();
        // A non-null Context is returned; null leads to the exception.
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public static dagger.internal.Factory<Context> create(ActivityModule module) {
        return new LoginModuleProvideContextFactory(module);
    }
}
