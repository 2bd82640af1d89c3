/*
 * Subscribes to RemoteData.getversion() and compares the first returned entry's version code with
 * the installed one. If it is newer, the entry goes to the callback; otherwise a toast is shown.
 */
package com.nornerel.well.utils;

import com.nornerel.well.model.bean.Version;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.remote.RemoteData;

import java.util.List;

import rx.Subscriber;

/**
 * 检查更新: asks the server for the current version and hands it to the callback when it is
 * newer than the installed one.
 */
public class UpdateChecker {

    public static void check(final UpdateCallback callback, final int versionCode) {
        RemoteData.getversion().subscribe(new Subscriber<BaseBeanL<Version>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any request error only shows a toast, and the callback is not called.
                ToastUtil.show("检查更新失败");
            }

            @Override
            public void onNext(BaseBeanL<Version> bean) {
                List<Version> versions = bean.getResult();
                // Only the first entry is checked, and its code string is parsed as an int. For
                // example, "12" against installed 11 calls the callback, while "11" against 11
                // shows the up-to-date toast.
                if (versions != null && !versions.isEmpty()
                        && Integer.parseInt(versions.get(0).getVersioncode()) > versionCode) {
                    callback.onVersionChecked(versions.get(0));
                } else {
                    ToastUtil.show("已是最新版本");
                }
            }
        });
    }
}
