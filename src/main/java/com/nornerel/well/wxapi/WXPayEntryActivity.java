/*
 * Receives the WeChat SDK's payment result. onCreate hands the launching intent to the SDK and
 * then finishes without showing anything. onResp posts 0 for errCode 0 and 1 for any other code.
 */
package com.nornerel.well.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.ValueHolder;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页: 把结果以 ValueHolder 发到 RxBus (0 成功, 1 失败), 由支付页打开支付结果。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    /**
     * Requests from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        RxBus.getInstance().post(new ValueHolder(resp.errCode == 0 ? 0 : 1));
    }
}
