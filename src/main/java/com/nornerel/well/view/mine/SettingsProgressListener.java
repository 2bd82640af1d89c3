/*
 * Forwards download progress from DownloadService to the SettingsServiceConnection that created
 * it, passing each progress value unchanged to onDownloadProgress. The private constructor leaves
 * create as the only way in.
 */
package com.nornerel.well.view.mine;

import com.nornerel.well.utils.DownloadService;

final class SettingsProgressListener implements DownloadService.ProgressListener {
    private final SettingsServiceConnection owner;

    private SettingsProgressListener(SettingsServiceConnection connection) {
        this.owner = connection;
    }

    public static DownloadService.ProgressListener create(SettingsServiceConnection connection) {
        return new SettingsProgressListener(connection);
    }

    @Override
    public void onProgress(float progress) {
        this.owner.onDownloadProgress(progress);
    }
}
