/*
 * Carries one int result, fixed in the constructor and never changed.
 */
package com.nornerel.well.request.holder;

/**
 * 微信支付结果: 0 成功
 */
public class ValueHolder {
    private final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
