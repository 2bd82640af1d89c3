package com.nornerel.well.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.nornerel.well.model.Constants;
import com.nornerel.well.utils.ApkInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the update file given in the "url" extra into the app's external files dir, then
 * opens the installer on it.
 */
public class UpdateService extends IntentService {

    public UpdateService() {
        super("UpdateService");
    }

    /**
     * Runs on the IntentService worker thread, so the blocking download is allowed; queued intents
     * are handled one at a time.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Fixed name, so each download overwrites the last; this dir must be among the
        // FileProvider paths, or getUriForFile throws.
        File file = new File(getExternalFilesDir(null), "update.apk");
        try {
            // A relative path is taken from Constants.baseUrl.
            InputStream in = new URL(new URL(Constants.baseUrl), intent.getStringExtra("url")).openStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the installer is not opened, and a partial file may remain.
            return;
        }
        // From Android 7 a file:// uri may not leave the app, so the file goes through FileProvider.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        ApkInstaller.install(this, uri);
    }
}
