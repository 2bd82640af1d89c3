/*
 * Checks a set of runtime permissions and calls onPermissionGranted(requestCode), which subclasses
 * override. It runs at once when all permissions are already held, or after the system dialog when
 * every one was granted.
 */
package com.nornerel.well.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.nornerel.well.view.base.BaseActivity;

/**
 * Activity that asks for runtime permissions and reports each granted request to
 * onPermissionGranted.
 */
public abstract class XPermissionActivity extends BaseActivity {

    public void requestPermission(String[] permissions, int requestCode) {
        boolean granted = true;
        // Below Android 6 permissions are granted at install, so granted stays true and the hook
        // runs immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (granted) {
            onPermissionGranted(requestCode);
        } else {
            // The answer arrives later in onRequestPermissionsResult with the same requestCode.
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request comes back with no results.
        boolean granted = grantResults.length > 0;
        // One denial clears granted, so a partial grant never calls the hook.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onPermissionGranted(requestCode);
        }
    }

    /**
     * Does nothing by default, and a denial gets no callback at all.
     */
    public void onPermissionGranted(int requestCode) {
    }
}
