/*
 * Dagger module whose one provider method returns BaseApplication's application context for any
 * component that lists it.
 */
package com.nornerel.well.component.predetail;

import dagger.Module;
import dagger.Provides;

import android.content.Context;

import com.nornerel.well.view.base.BaseApplication;

/**
 * 用于提供注入对象
 */
@Module
public class PreDetailModule {


    @Provides
    public Context provideContext() {
        return BaseApplication.getAppContext();
    }
}
