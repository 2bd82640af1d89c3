// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk, not served by any registry).
package com.tencent.mm.sdk.modelbase;

/**
 * Empty here, while the SDK's BaseReq carries a transaction field.
 */
public abstract class BaseReq {
}
