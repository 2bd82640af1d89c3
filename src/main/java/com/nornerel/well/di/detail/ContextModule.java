/*
 * Dagger module whose single provider returns the application-wide Context from BaseApplication.
 */
package com.nornerel.well.di.detail;

import android.content.Context;

import com.nornerel.well.view.base.BaseApplication;

@dagger.Module
public class ContextModule {
    @dagger.Provides
    public Context provideContext() {
        return BaseApplication.getAppContext();
    }
}
