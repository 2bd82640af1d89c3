/*
 * Shows the outcome of a payment and offers the next step. launch stores the status and order data
 * in static fields before starting the activity. initUIandListener later reads them to choose the
 * success or failure texts and the listener for the other view. Each click listener class calls
 * back into one of the package-private handlers here, which open the main screen, the payment page
 * or the order detail.
 */
package com.nornerel.well.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.view.base.BaseActivity;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.view.order.PaypageActivity;
import com.nornerel.well.view.ordermanager.OrderDetailActivity;

/**
 * 支付结果界面
 */
public class PayResultActivity extends BaseActivity {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    @Bind(R.id.pay_result)
    TextView payResult;
    @Bind(R.id.pay_describe)
    TextView payDescribe;
    @Bind(R.id.order_info)
    TextView orderInfo;
    @Bind(R.id.other)
    TextView other;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    /**
     * Starts at 1, so an instance opened without launch shows the failure branch; these statics
     * are shared by every instance, and the last launch call wins.
     */
    private static int payStatus = 1;
    private static String orderSn;
    private static String orderId;
    private static String totalPrice;
    private static String endTime;

    @Override
    public void initInject() {

    }

    @Override
    public void initUIandListener() {
        textTitle.setText("支付结果");
        if (payStatus == 0) {//0 代表成功
            payResult.setText("支付成功");
            payDescribe.setText("支付成功，等待商家发货吧");
            other.setText("继续购物");
            other.setOnClickListener(PayResultMainClickListener.create(this));
        }else {
            payResult.setText("支付失败");
            payDescribe.setText("支付失败，请重新支付");
            other.setText("继续支付");
            other.setOnClickListener(PayResultRepayClickListener.create(this));
        }
        orderInfo.setOnClickListener(OrderDetailClickListener.create(this));

    }

    @Override
    public int initContentView() {
        return R.layout.pay_result;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
        // Slides out to the right, the reverse of the in-from-right animation that launch applies
        // when opening this screen.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    final void onContinueShopping(View view){
        //回到主页面
        Intent intent = new Intent(PayResultActivity.this,MainActivity.class);
        startActivity(intent);
    }

    final void onRepay(View view){
        PaypageActivity.startPayActivity(PayResultActivity.this,orderSn,orderId,totalPrice,endTime);
    }

    final void onViewOrder(View view){
        //需传入order_id
        OrderDetailActivity.start(this,orderId);
        // Unlike the other two handlers, this one closes the result screen after starting the next
        // one.
        finish();
    }


    /**
     * The statics must be set before startActivity, since the new instance reads them when it
     * builds its UI; the parameter order here is orderId then orderSn.
     */
    public static void launch(Activity activity, int status, String orderId, String orderSn, String totalPrice, String endTime) {
        PayResultActivity.payStatus = status;
        PayResultActivity.endTime = endTime;
        PayResultActivity.totalPrice = totalPrice;
        PayResultActivity.orderSn = orderSn;
        PayResultActivity.orderId = orderId;
        Intent intent = new Intent(activity, PayResultActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

    }
}
