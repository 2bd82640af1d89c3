/*
 * Shows short toasts through the application context, so callers need no Activity; showToast just
 * calls show.
 */
package com.nornerel.well.utils;

import android.widget.Toast;

import com.nornerel.well.view.base.BaseApplication;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
