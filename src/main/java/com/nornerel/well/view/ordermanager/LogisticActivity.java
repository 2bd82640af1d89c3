/*
 * Shows the tracking of one parcel: a product image, the tracking number, the carrier's name and,
 * after a network request, a status line and a list of trace entries. start fills static fields
 * and the Intent, and initUIandListener reads them and sets the fixed views. It then sends a
 * request built by Sign.logistic from the carrier code and number, run on an io thread and
 * observed on the main thread. The response callback fills the status and the list only when
 * traces are present.
 */
package com.nornerel.well.view.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.LogisticsBean;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.adapter.LogisticAdapter;
import com.nornerel.well.widget.DividerItemDecoration;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Shows the tracking of one parcel; the image, tracking number and carrier code come from start()
 * through static fields, and from the Intent where the screen is restored without them.
 */
public class LogisticActivity extends BaseSwipeBackActivity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.order_state)
    TextView orderState;
    @Bind(R.id.ship_com)
    TextView shipCom;
    @Bind(R.id.ship_num)
    TextView shipNum;
    // Values handed over by start(), read when the UI is built
    private static String goodsImgUrl;
    private static String shipNumber;
    private static String shipCode;

    @Override
    public int initContentView() {
        return R.layout.activity_logistic;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initUIandListener() {
        // Only shipCode is tested, since start sets all three statics together; after a process
        // restart they are null, and all three are read back from the Intent under the keys start
        // used.
        if (shipCode == null) {
            goodsImgUrl = getIntent().getStringExtra("goodsImg");
            shipNumber = getIntent().getStringExtra("shipNumber");
            shipCode = getIntent().getStringExtra("shipCode");
        }
        // The image path is appended to Constants.baseUrl; place_img is shown while loading and if
        // loading fails, and the image is cropped to fill goodsImg.
        com.bumptech.glide.Glide.with(this).load(Constants.baseUrl + goodsImgUrl)
                .error(R.drawable.place_img)
                .placeholder(R.drawable.place_img)
                .centerCrop()
                .crossFade()
                .into(goodsImg);
        shipNum.setText("物流单号: " + shipNumber);
        // Map the carrier code to its display name
        switch (shipCode) {
            // Codes match exactly and by case; a code not listed here leaves shipCom with the text
            // the layout gives it. A null shipCode throws at the switch.
            case "STO":
                shipCom.setText("申通快递");
                break;
            case "EMS":
                shipCom.setText("EMS");
                break;
            case "BTWL":
                shipCom.setText("百世快运");
                break;
            case "HHTT":
                shipCom.setText("天天快递");
                break;
            case "HTKY":
                shipCom.setText("百世快递");
                break;
            case "QFKD":
                shipCom.setText("全峰快递");
                break;
            case "SF":
                shipCom.setText("顺丰快递");
                break;
            case "RFD":
                shipCom.setText("如风达");
                break;
            case "WXWL":
                shipCom.setText("万象物流");
                break;
            case "UC":
                shipCom.setText("优速快递");
                break;
            case "YTO":
                shipCom.setText("圆通速递");
                break;
            case "YD":
                shipCom.setText("韵达快递");
                break;
            case "YZPY":
                shipCom.setText("邮政平邮");
                break;
            case "ZTO":
                shipCom.setText("中通速递");
                break;
            case "CJKD":
                shipCom.setText("城际快递");
                break;
        }
        textTitle.setText(getResources().getString(R.string.logistics));
        // Requests tracking for the carrier code and number; an error is shown as a toast.
        APIUtil.getInstance().getWellApi().getLogistic(Sign.logistic(shipCode, shipNumber))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    // onNext fills the views, so completion adds nothing.
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request only shows a toast; the status and the list keep the text
                    // and contents they had.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    // The raw Subscriber hands over an Object, cast here to LogisticsBean; a
                    // response of another type would throw ClassCastException.
                    @Override
                    public void onNext(Object logisticsBean) {
                        handleLogistics((LogisticsBean) logisticsBean);
                    }

                    public void handleLogistics(LogisticsBean logisticsBean) {
                        List<LogisticsBean.TracesBean> traces = logisticsBean.getTraces();
                        // With no traces nothing is changed: the status text and the list stay as
                        // they were.
                        if (traces != null) {
                            // Known state codes get fixed status text; a state not listed, such as
                            // "5", sets nothing here, which the length check below relies on.
                            switch (logisticsBean.getState()) {
                                case "0":
                                    orderState.setText("无轨迹");
                                    break;
                                case "1":
                                    orderState.setText("已揽收");
                                    break;
                                case "2":
                                    orderState.setText("在途中");
                                    break;
                                case "201":
                                    orderState.setText("到达派送城市");
                                    break;
                                case "3":
                                    orderState.setText("已签收");
                                    break;
                                case "4":
                                    orderState.setText("问题件");
                                    break;
                            }
                            // The reason stands in only for a state with no text of its own.
                            if (orderState.length() == 0) orderState.setText(logisticsBean.getReason());
                            // The list is set up here rather than earlier because the adapter is
                            // built from the traces in the response.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(LogisticActivity.this, LinearLayoutManager.VERTICAL, false);
                            recyclerview.setLayoutManager(layoutManager);
                            recyclerview.addItemDecoration(new DividerItemDecoration(LogisticActivity.this, DividerItemDecoration.VERTICAL));
                            LogisticAdapter adapter = new LogisticAdapter(traces);
                            recyclerview.setAdapter(adapter);
                        }
                    }
                });
    }

    /**
     * juese is not used; invoiceNo is the tracking number. Values go into static fields, so the last call
     * wins, and into the Intent, which outlives the app's process.
     */
    public static void start(Activity activity, String juese, String invoiceNo, String shipCode, String goodsImg) {
        // The statics are written first so initUIandListener can use them without reading the
        // Intent.
        goodsImgUrl = goodsImg;
        shipNumber = invoiceNo;
        LogisticActivity.shipCode = shipCode;
        Intent intent = new Intent(activity, LogisticActivity.class);
        // These extra keys must match those read in initUIandListener.
        intent.putExtra("goodsImg", goodsImg).putExtra("shipNumber", invoiceNo).putExtra("shipCode", shipCode);
        activity.startActivity(intent);
        // The slide-in animation replaces the default opening one; onClick plays the reverse when
        // closing.
        activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    /**
     * Tapping back finishes with the reverse of the slide that start applied.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
        overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
    }
}
