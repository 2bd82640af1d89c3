// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk, not served by any registry):
// errCode 0 = paid, -2 = cancelled (unpaid).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    /**
     * Only errCode here, while the SDK's BaseResp also has errStr and transaction.
     */
    public int errCode;
}
