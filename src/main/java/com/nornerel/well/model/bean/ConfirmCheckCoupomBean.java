/*
 * Recomputed amounts read as strings: payables and couponFee, which must be parsed before any
 * arithmetic.
 */
package com.nornerel.well.model.bean;

/**
 * 使用优惠券后的价格
 */
public class ConfirmCheckCoupomBean {
    private String payables;
    private String couponFee;

    public String getPayables() {
        return payables;
    }

    public String getCouponFee() {
        return couponFee;
    }
}
