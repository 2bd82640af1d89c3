/*
 * Receives the server's version entry when UpdateChecker finds a newer one.
 */
package com.nornerel.well.utils;

import com.nornerel.well.model.bean.Version;

public interface UpdateCallback {
    void onVersionChecked(Version version);
}
