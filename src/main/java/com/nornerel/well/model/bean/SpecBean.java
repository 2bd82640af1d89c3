/*
 * Price and stock for one chosen spec, both strings that must be parsed before any arithmetic.
 */
package com.nornerel.well.model.bean;

/**
 * 规格价格与库存
 */
public class SpecBean {
    private String store_count;
    private String price;

    public String getStore_count() {
        return store_count;
    }

    public String getPrice() {
        return price;
    }
}
