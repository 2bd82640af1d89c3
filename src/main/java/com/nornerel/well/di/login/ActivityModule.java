/*
 * Dagger module for the login component; its one provider returns BaseApplication's application
 * Context.
 */
package com.nornerel.well.di.login;

import dagger.Module;
import dagger.Provides;

import android.content.Context;

import com.nornerel.well.view.base.BaseApplication;

@Module
public class ActivityModule {
        @Provides
        public Context provideContext() {
                return BaseApplication.getAppContext();
        }

}
