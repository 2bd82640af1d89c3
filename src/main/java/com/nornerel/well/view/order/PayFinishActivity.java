/*
 * Shows the payment-finished layout and nothing else; it reads no extras and sets no listeners.
 */
package com.nornerel.well.view.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nornerel.well.R;

/**
 * 支付完成界面
 */
public class PayFinishActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_finish);
    }
}
