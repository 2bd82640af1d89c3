/*
 * Result of placing an order: the new order's id, order_sn and end_time, all strings taken from
 * the reply with no parsing or checks.
 */
package com.nornerel.well.model.bean;

/**
 * 提交订单结果
 */
public class OrderinfoBean {
    private String order_sn;
    private String order_id;
    private String end_time;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getEnd_time() {
        return end_time;
    }
}
