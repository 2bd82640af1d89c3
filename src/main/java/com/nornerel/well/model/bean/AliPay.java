package com.nornerel.well.model.bean;

/**
 * 支付宝下单: resultCode 为交给 PayTask 的订单串
 */
public class AliPay {
    /**
     * No setter exists, so the value stays null unless filled reflectively.
     */
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
