package com.nornerel.well.view.base;

import android.app.Application;
import android.content.Context;

/**
 * Application; keeps the application context for the static helpers.
 */
public class BaseApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until Application.onCreate runs, so getAppContext returns null if called
        // earlier.
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
