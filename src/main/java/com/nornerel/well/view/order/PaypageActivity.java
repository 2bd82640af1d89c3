/*
 * Pays for an order that already exists, using Alipay or WeChat. startPayActivity stores the order
 * number, id, total and end time in static fields and then starts the page. initUIandListener
 * shows these, runs a countdown to the end time, and listens on RxBus for a WeChat pay result. A
 * tap on Alipay or WeChat first asks the server for payment data and then hands it to that SDK:
 * the Alipay result comes back through payHandler, the WeChat one through the RxBus event. Both
 * paths open PayResultActivity with a status code; the subscriptions are released in onDestroy.
 */
package com.nornerel.well.view.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.nornerel.well.R;
import com.nornerel.well.request.holder.ValueHolder;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.model.bean.AliPay;
import com.nornerel.well.model.bean.WXPay;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.model.net.gson.APIUtil2;
import com.nornerel.well.pay.AliPayResult;
import com.nornerel.well.pay.PayResultActivity;
import com.nornerel.well.utils.DurationFormatter;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.utils.CountdownUtils;
import com.nornerel.well.widget.EasyDialog;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 支付页面。订单已生成，选择支付宝或微信进行支付
 */
public class PaypageActivity extends BaseSwipeBackActivity {

    /**
     * What identifies the Alipay result message that the pay thread sends to payHandler.
     */
    private static final int MSG_PAY = 0;
    /**
     * Order data set by startPayActivity before launch. These are static, so every instance reads
     * the values from the latest call.
     */
    private static String orderSn;
    private static String totalPrice;
    private static String orderId;
    private static String endTime;
    private static int requestCode = 0;
    @Bind(R.id.total_pay)
    TextView total_pay;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.order_sn)
    TextView Tv_ordersn;

    @Bind(R.id.back)
    ImageView back;

    @Bind(R.id.right_img)
    CheckBox rightImg;

    @Bind(R.id.alipay)
    RelativeLayout alipay;

    @Bind(R.id.wechat)
    RelativeLayout wechat;

    @Bind(R.id.bankunion)
    RelativeLayout bankunion;

    @Bind(R.id.tv_timeleft)
    TextView tvTimeleft;

    @Bind(R.id.tv_endtime)
    TextView tvEndtime;

    private final String statusCode = "00";

    private static int payType = 1;

    /**
     * Set when the end time has already passed at start-up. It blocks both payment taps and lets
     * the back button close the page without the dialog.
     */
    private boolean orderExpired;

    /** The countdown and the pay result subscriptions, released in onDestroy. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** Set once this page has sent a WeChat payment; only such a page takes a posted pay result. */
    private boolean wechatPaying;

    @Override
    public int initContentView() {
        return R.layout.activity_paypage;
    }

    @Override
    public void initInject() {
    }

    /**
     * Fills the title, order number and formatted price from the static fields, then starts the
     * two subscriptions that live until onDestroy.
     */
    @Override
    public void initUIandListener() {
        textTitle.setText(getResources().getString(R.string.paypagepage));
        Tv_ordersn.setText(orderSn);
        total_pay.setText(PriceFormatUtils.formatPrice(totalPrice));

        if (!TextUtils.isEmpty(endTime)) {
            // endTime is compared in seconds, the same unit as nowTime. It must be a decimal int
            // string, or parseInt throws.
            long nowTime = System.currentTimeMillis() / 1000;
            if (Integer.parseInt(endTime) > nowTime) {
                // Example: endTime "1000" at nowTime 940 starts a countdown of 60. At nowTime 1000
                // or later, the else branch marks the order expired instead.
                subscriptions.add(CountdownUtils.countdown((int) (Integer.parseInt(endTime) - nowTime), 1)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted value is the remaining time, which DurationFormatter turns
                        // into the text shown.
                        handleEndTime((Integer) o);
                    }

                    public void handleEndTime(Integer remainTime) {
                        tvEndtime.setText(DurationFormatter.format(remainTime));
                    }
                }));
            } else {
                // No countdown runs in this case; this text takes its place, and the flag blocks
                // payment.
                tvEndtime.setText("订单已经结束");
                orderExpired = true;
            }

        }

        // A ValueHolder posted on RxBus is taken as the result of this page's WeChat payment; it
        // opens PayResultActivity with event.getValue() as the status and closes this page.
        subscriptions.add(RxBus.getInstance().toObservable(ValueHolder.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handlePayEvent((ValueHolder) o);
                    }

                    public void handlePayEvent(ValueHolder event) {
                        // wechatPaying is only set in startWechatPay, so a ValueHolder posted
                        // before this page sent a WeChat request is ignored.
                        if (!wechatPaying) {
                            return;
                        }
                        PayResultActivity.launch(PaypageActivity.this,event.getValue(),orderId,orderSn,totalPrice,endTime);
                        finish();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the countdown and the RxBus listener, so neither touches views or
        // calls finish after the page is gone.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Order data must be set before startActivity, because initUIandListener reads these static
     * fields rather than Intent extras. They are shared by every PaypageActivity and overwritten
     * by each call.
     */
    public static void startPayActivity(Activity activity, String orderSn, String orderId, String totalPrice, String endTime) {
        PaypageActivity.orderId = orderId;
        PaypageActivity.endTime = endTime;
        PaypageActivity.orderSn = orderSn;
        PaypageActivity.totalPrice = totalPrice;
        activity.startActivity(new Intent(activity, PaypageActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its result string
     * goes to payHandler as a MSG_PAY message and is handled on the main thread.
     */
    private void startAliPay(String orderInfo) {
        /**
         * 支付包操作在 子线程中开启
         */
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PaypageActivity.this);
                // 调用支付接口
                String result = alipay.pay(orderInfo, false);

                Message msg = new Message();
                msg.what = MSG_PAY;
                msg.obj = result;
                // Looper.prepare and Looper.loop make this worker a looper thread; its looper is quit
                // before loop(), so loop() returns and the thread ends after the message is sent.
                Looper.prepare();
                // payHandler belongs to the main looper, so sending from this thread queues
                // handleMessage on the main thread.
                payHandler.sendMessage(msg);
                Looper.myLooper().quit();
                Looper.loop();
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a PayReq from the server's prepay data and sends it to the WeChat app. The outcome is
     * not returned here; it arrives later as a ValueHolder on RxBus.
     */
    private void startWechatPay(WXPay.ResultCodeEntity orderInfo) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid

        payReq = new PayReq();
        signBuffer = new StringBuffer();

        fillPayReq(orderInfo);
        // Set before sendReq, so handlePayEvent accepts any result posted from then on.
        wechatPaying = true;
        iwxapi.sendReq(payReq);
    }

    /**
     * Copies prepayId, nonceStr, timestamp and sign from the server reply into fields, then into
     * payReq along with fixed appId, partnerId and package values. payReq and signBuffer must
     * already exist, as startWechatPay arranges.
     */
    private void fillPayReq(WXPay.ResultCodeEntity orderInfo) {
        // prepayId、sign 等从后台返回的数据中获取
        try {
            prepayId = orderInfo.getPrepayId();
            nonceStr = orderInfo.getNoncestr();
            timestamp = orderInfo.getTimestamp();
            sign = orderInfo.getSign();
        } catch (Exception e) {
            e.printStackTrace();
        }

        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = "YOUR_WECHAT_PARTNER_ID";
        payReq.prepayId = prepayId;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timestamp;

        // These pairs mirror the request fields but are only written to the log; payReq.sign is
        // not computed from them.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", payReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));
        payReq.sign = sign; //签名直接从后台获取，不用本地生成

        signBuffer.append("sign\n" + payReq.sign + "\n\n");
        Log.e("orion", signParams.toString());
    }

    private void resetOrderState(String state) {
    }

    private StringBuffer signBuffer;
    private PayReq payReq;
    private String sign;
    private String timestamp;
    private String nonceStr;
    private String prepayId;

    @OnClick({R.id.back, R.id.alipay, R.id.bankunion, R.id.wechat})
    public void onClick(View view) {
        // Each case is reached through the binder's debounced listeners. Once the order has
        // expired, payment taps only show a toast; the bankunion case does nothing.
        switch (view.getId()) {
            case R.id.back:
                // Before expiry, leaving asks for confirmation; after it, the page just closes.
                if (!orderExpired) {
                    showExitDialog();
                } else {
                    finish();
                }
                break;
            case R.id.alipay:
                if (!orderExpired) {
                    // Asks the server for an Alipay order string for orderSn; a failed request is
                    // shown as a toast.
                    APIUtil2.getInstance().getWellApi()
                            .getAliPay(Sign.getAliPay(orderSn))
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.show(e.getMessage());
                                }

                                @Override
                                public void onNext(Object o) {
                                    handleAliPay((AliPay) o);
                                }

                                public void handleAliPay(AliPay aliPay) {
                                    ToastUtil.show("带你去支付宝支付...");
                                    // getResultCode carries the order string that PayTask.pay
                                    // receives.
                                    startAliPay(aliPay.getResultCode());
                                }
                            });
                } else {
                    ToastUtil.show("订单已过期,请重新下单");
                }

                break;

            case R.id.wechat:
                if (!orderExpired) {
                    APIUtil2.getInstance().getWellApi()
                            .getWXPay(Sign.getWXPay(orderSn))
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.show(e.getMessage());
                                }

                                @Override
                                public void onNext(Object o) {
                                    handleWXPay((WXPay) o);
                                }

                                public void handleWXPay(WXPay wxPay) {
                                    // Only code "10000" starts WeChat; any other code ends here
                                    // without a message. getCode() must not return null, or equals
                                    // throws.
                                    if (wxPay.getCode().equals("10000")) {
                                        ToastUtil.show("带你去微信支付...");
                                        startWechatPay(wxPay.getResultCode());
                                    }
                                }
                            });
                } else {
                    ToastUtil.show("订单已过期,请重新下单");
                }
                break;
            case R.id.bankunion:
                break;

        }
    }

    /**
     * The page closes, with a slide-out animation, only when the user confirms the dialog.
     */
    private void showExitDialog() {
        new EasyDialog("是否要放弃付款") {
            @Override
            protected void onConfirm() {
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        }.show(getSupportFragmentManager(), "exit");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key shows the exit dialog whether or not the order has expired.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created on the main thread without a Looper argument, so it is tied to the main looper.
     * handleMessage runs there, where showing toasts and starting activities work.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY:

                    // AliPayResult parses the raw string from PayTask.pay, and resultStatus picks
                    // one of three outcomes below.
                    AliPayResult payResult = new AliPayResult((String) msg.obj);
                    payResult.parse();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PaypageActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Status 0 goes to PayResultActivity for success. Only this branch
                        // finishes the payment page, so a pending or failed payment leaves it open
                        // below the result page.
                        PayResultActivity.launch(PaypageActivity.this, 0,orderId,orderSn,totalPrice,endTime);
                        PaypageActivity.this.finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "8000"代表支付结果还在等待确认
                        Toast.makeText(PaypageActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        // Pending and failed both pass status 1, so PayResultActivity cannot tell
                        // them apart from the code alone.
                        PayResultActivity.launch(PaypageActivity.this, 1,orderId,orderSn,totalPrice,endTime);
                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(PaypageActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        PayResultActivity.launch(PaypageActivity.this, 1,orderId,orderSn,totalPrice,endTime);
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };
}
