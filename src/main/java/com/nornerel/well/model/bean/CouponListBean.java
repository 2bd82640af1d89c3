/*
 * Minimal coupon record. Being Serializable lets it travel in an Intent or Bundle, using the
 * default computed serial version id.
 */
package com.nornerel.well.model.bean;

import java.io.Serializable;

/**
 * 下单可用优惠券
 */
public class CouponListBean implements Serializable {
    private String id;
    private String money;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }
}
