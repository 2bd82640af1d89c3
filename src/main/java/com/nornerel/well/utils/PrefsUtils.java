/*
 * Lazily created singleton that wraps one private SharedPreferences file named "prefs", obtained
 * from the application context, with string get and put.
 */
package com.nornerel.well.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornerel.well.view.base.BaseApplication;

/**
 * 应用设置 (SharedPreferences)
 */
public class PrefsUtils {
    private static PrefsUtils instance;
    private final SharedPreferences prefs;

    private PrefsUtils() {
        prefs = BaseApplication.getAppContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so concurrent first calls create only one instance; BaseApplication's context
     * must already be available.
     */
    public static synchronized PrefsUtils getInstance() {
        if (instance == null) {
            instance = new PrefsUtils();
        }
        return instance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, but getString sees the new value at once.
        prefs.edit().putString(key, value).apply();
    }
}
