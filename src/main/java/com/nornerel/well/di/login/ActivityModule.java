package com.nornerel.well.di.login;

import a.e;
import a.f;

import android.content.Context;

import com.nornerel.well.view.base.BaseApplication;

/**
 * Supplies the context from BaseApplication.getAppContext on every call.
 */
@e
public class ActivityModule {
        @f
        public Context provideContext() {
                return BaseApplication.getAppContext();
        }

}
