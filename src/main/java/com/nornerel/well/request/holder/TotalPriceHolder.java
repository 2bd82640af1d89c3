/*
 * Wraps a cart total in its own event type. It holds the same TotalPriceBean reference, so a later
 * setTotal_fee call on that bean shows through getTotalPrice.
 */
package com.nornerel.well.request.holder;

import com.nornerel.well.model.bean.CartBean;

/**
 * 购物车总价
 */
public class TotalPriceHolder {
    private final CartBean.TotalPriceBean totalPrice;

    public TotalPriceHolder(CartBean.TotalPriceBean totalPrice) {
        this.totalPrice = totalPrice;
    }

    public CartBean.TotalPriceBean getTotalPrice() {
        return totalPrice;
    }
}
