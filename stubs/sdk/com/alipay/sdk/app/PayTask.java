// Stand-in for the Alipay SDK's PayTask (not served by any registry). No Alipay app and no network:
// pay answers unpaid (resultStatus 6001, cancelled); only a test's own setTestPaid(true) makes it
// answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static boolean testPaid;

    /** For tests only. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public PayTask(Activity activity) {
    }

    /**
     * Both arguments are ignored, while Alipay's SDK pays the given order.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return testPaid ? "resultStatus={9000};memo={};result={}" : "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
