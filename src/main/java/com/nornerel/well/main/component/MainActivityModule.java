/*
 * Dagger module for the main screen; its only provider returns the application context from
 * BaseApplication.
 */
package com.nornerel.well.main.component;

import dagger.Module;
import dagger.Provides;

import android.content.Context;

import com.nornerel.well.view.base.BaseApplication;

/**
 * 用于提供注入对象
 */
@Module
public class MainActivityModule {


    @Provides
    public Context provideContext() {
        return BaseApplication.getAppContext();
    }
}
