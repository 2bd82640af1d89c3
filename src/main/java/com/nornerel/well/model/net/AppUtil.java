/*
 * Reports a network as reachable when ConnectivityManager returns any active network info, i.e.
 * when that info is non-null.
 */
package com.nornerel.well.model.net;

import android.content.Context;
import android.net.ConnectivityManager;

public class AppUtil {

    public static boolean isNetworkReachable(Context mContext) {
        ConnectivityManager connMgr = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        return connMgr.getActiveNetworkInfo() != null;

    }
}
