/*
 * Keeps one process-wide list of activities, added and removed as they register, so any caller can
 * finish every open instance of a given class.
 */
package com.nornerel.well.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Open activities, registered by BaseActivity, so one screen can close another.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    /**
     * Entries stay in registration order; a duplicate add is kept as a separate entry, and remove
     * drops only the first match.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // The class must match exactly, so instances of subclasses of cls are not finished.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
