/*
 * Sends a view intent for the given uri, typed as an Android package archive, so the system
 * installer opens it.
 */
package com.nornerel.well.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the system installer on a downloaded apk.
 */
public class ApkInstaller {

    public static void install(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context such as a service start the installer, and the read
        // grant lets it open a content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
