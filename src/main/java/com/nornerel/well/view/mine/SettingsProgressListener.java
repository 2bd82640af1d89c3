package com.nornerel.well.view.mine;

import com.nornerel.well.utils.DownloadService;

import java.lang.invoke.LambdaForm$Hidden;

/* synthetic */ final class SettingsProgressListener implements DownloadService.ProgressListener {
    private final SettingsActivity$2 owner;

    private SettingsProgressListener(SettingsActivity$2 settingsActivity$2) {
        this.owner = settingsActivity$2;
    }

    public static DownloadService.ProgressListener create(SettingsActivity$2 settingsActivity$2) {
        return new SettingsProgressListener(settingsActivity$2);
    }

    @Override
    @LambdaForm$Hidden
    public void onProgress(float f) {
        this.owner.onDownloadProgress(f);
    }
}
