/*
 * Binds DownloadService to a download URL on the test server and takes the first row of an
 * unfiltered DownloadManager query as the download it queued. It broadcasts that download as
 * complete, then fires a change on the downloads content URI after completion has been handled.
 * The test has no assertions, so it passes when the late change and the looper idles that follow
 * it run without throwing.
 */
package com.nornerel.well.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.nornerel.well.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/** DownloadService, bound by no screen today (UpdateService downloads the update). */
public class DownloadServiceTest extends AppTestBase {

    @Test
    public void aDownloadsChangeAfterItCompletedIsNoLongerPolled() {
        Context app = RuntimeEnvironment.getApplication();
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class,
                new Intent().putExtra(DownloadService.EXTRA_DOWNLOAD_URL, server.baseUrl() + "well.apk")).create().bind();
        // The query has no filter, so moveToFirst lands on the first download row; this is the
        // bind's download when it is the only one queued.
        Cursor download = ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        download.moveToFirst();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID))));
        // Runs the completion receiver on the main looper first, so the content change below
        // arrives after completion.
        shadowOf(Looper.getMainLooper()).idle();
        app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
        shadowOf(Looper.getMainLooper()).idle(); // no poll scheduled on the executor shut at completion
        service.destroy();
    }
}
