/*
 * Downloads one file through the system DownloadManager and reports progress and completion to a
 * single listener. Binding starts the work: onBind reads the URL extra, enqueues the request, and
 * registers a content observer on the downloads provider and a completion receiver. Each observed
 * change schedules pollProgress on a single-thread executor. pollProgress queries the enqueued id
 * and posts the byte counts to handler, which turns them into a fraction for the listener. When
 * the matching download completes, the service releases its observer, executor and messages,
 * stores the file path, starts the installer and reports COMPLETE_PROGRESS.
 */
package com.nornerel.well.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 进行下载的服务
 */

public class DownloadService extends Service {
    public static final String EXTRA_DOWNLOAD_URL = "download_url";
    public static final int MSG_PROGRESS = 1;
    /**
     * Sent once the download finishes; 2.0 is above 1.0, the fraction the handler reports when all
     * bytes are in, so a listener can tell completion apart from progress.
     */
    public static final float COMPLETE_PROGRESS = 2.0f;
    @SuppressWarnings("unused")
    private static final String TAG = DownloadService.class.getSimpleName();
    private DownloadObserver downloadObserver;
    private DownloadManager downloadManager;
    private long downloadId;
    private DownloadBinder binder;
    private BroadcastReceiver completeReceiver;
    private ProgressListener progressListener;
    private ScheduledExecutorService executor;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PROGRESS:
                    // arg1 is bytes so far and arg2 the total; the checks skip the -1 defaults of
                    // a query with no row and an unknown or zero total. Example: 512 of 2048 bytes
                    // gives 0.25.
                    if (progressListener != null && msg.arg1 >= 0 && msg.arg2 > 0) {
                        progressListener.onProgress((float) msg.arg1 / msg.arg2);
                    }
                    break;
                default:
            }

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The URL comes from the binding intent, so the caller must put EXTRA_DOWNLOAD_URL there
        // before binding.
        String url = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        startDownload(url);
        return binder;
    }

    public void attachActivity(Activity activity) {

    }

    private void startDownload(String url) {
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Constructing the observer also creates the executor, so this must come before
        // observeProgress and any onChange.
        downloadObserver = new DownloadObserver();
        observeProgress();
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Allows mobile and Wi-Fi but not roaming, hides the system notification, and writes to
        // phoenix/phoenix.apk under the app's external files directory.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setAllowedOverRoaming(false)
                .setVisibleInDownloadsUi(true)
                .setDestinationInExternalFilesDir(getApplicationContext(), "phoenix", "phoenix.apk");
        // queryProgress filters on this id, and CompleteReceiver compares broadcasts against it.
        downloadId = downloadManager.enqueue(request);
        listenForCompletion();

    }

    private void listenForCompletion() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Notification clicks are received too, but they fall to the default branch of onReceive
        // and do nothing.
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        completeReceiver = new CompleteReceiver();
        registerReceiver(completeReceiver, filter);
    }

    private void unregisterCompletionReceiver() {
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
            completeReceiver = null;
        }
    }

    private void observeProgress() {
        if (downloadObserver != null) {
            getContentResolver()
                    .registerContentObserver(
                            Uri.parse("content://downloads/my_downloads"),
                            false, downloadObserver);
        }
    }

    private void stopObserving() {
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }


    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    private void releaseResources() {
        // Stops the observer first: a change it reports after this would schedule on the shut executor.
        stopObserving();
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        if (handler != null) {
            // A null token removes every pending message and callback, so no progress reaches the
            // listener after release.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterCompletionReceiver();
        stopObserving();
        releaseResources();
    }

    /**
     * Returned from onBind so that a bound client can call getService and then setProgressListener
     * on this instance.
     */
    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    private Runnable progressPoller = new Runnable() {
        @Override
        public void run() {

            pollProgress();
        }
    };

    private void pollProgress() {
        int[] bytesAndStatus = queryProgress(downloadId);
        // The status from queryProgress travels as obj and is not read by handleMessage.
        handler.sendMessage(handler.obtainMessage(MSG_PROGRESS, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }


    /**
     * @param downloadId 通过DownloadManager调用enqueue(Request request)获得的id
     * @return 返回的数组包含已下载的字节数、文件总字节数和当前下载的状态
     */
    private int[] queryProgress(long downloadId) {
        // These defaults stand when no row matches: -1 bytes and -1 total, which the handler
        // ignores, and status 0.
        int[] result = {-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                result[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                result[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                result[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            switch (intent.getAction()) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // Broadcasts for other downloads are ignored, as are those without an id,
                    // which getLongExtra returns as -1.
                    if (DownloadService.this.downloadId == downloadId && (downloadId != -1L) && downloadManager != null) {
                        Uri uri = downloadManager.getUriForDownloadedFile(DownloadService.this.downloadId);
                        // Releasing before the install and listener call stops polling, so no
                        // stale fraction follows COMPLETE_PROGRESS.
                        releaseResources();
                        if (uri != null) {
                            PrefsUtils.getInstance().putString("download.path", uri.getPath());
                            ApkInstaller.install(context, uri);
                        }
                        if (progressListener != null) {
                            progressListener.onProgress(COMPLETE_PROGRESS);
                        }
                    }
                    break;

                default:
            }


        }
    }

    private class DownloadObserver extends ContentObserver {

        public DownloadObserver() {
            // onChange calls are delivered through handler rather than on the thread that changed
            // the provider.
            super(handler);

            executor = Executors.newSingleThreadScheduledExecutor();

        }

        @Override
        public void onChange(boolean selfChange) {

            // Each change adds another fixed-rate task that runs at once and then every 2 seconds
            // until the executor is shut down.
            executor.scheduleAtFixedRate(progressPoller, 0, 2, TimeUnit.SECONDS);

        }
    }


    public interface ProgressListener {
        void onProgress(float progress);
    }
}
