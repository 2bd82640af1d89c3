/*
 * One order with its header, delivery details, price breakdown and goods lines, as the server
 * sends them. The class and its nested GoodsListBean are both Serializable, so a whole order,
 * lines included, can be written as one Serializable value, for example into an Intent extra.
 * Neither class declares a serial version id, so the computed default changes whenever their
 * fields change.
 */
package com.nornerel.well.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 */
public class OrderListBean implements Serializable {
    private String order_id;
    private String order_sn;
    private String order_status_desc;
    private String order_amount;
    private String end_time;
    private String invoice_no;
    private String shipping_code;
    private String consignee;
    private String mobile;
    private String address;
    /**
     * goods_price, coupon_price, shipping_price, total_fee and order_amount all arrive as separate
     * strings. This class never recomputes one from the others, so a mismatch in the reply passes
     * through unchanged.
     */
    private String goods_price;
    private String coupon_price;
    private String shipping_price;
    private String total_fee;
    /**
     * Null when the reply omits goods_list. Serializing a null list is allowed.
     */
    private List<GoodsListBean> goods_list;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Must stay Serializable while the outer class holds a list of it, or writing the order throws
     * NotSerializableException. Each line repeats order_id, so a line can be traced to its order
     * without the parent.
     */
    public static class GoodsListBean implements Serializable {
        private String order_id;
        private String goods_id;
        private String goods_name;
        private String spec_key_name;
        private String goods_num;
        private String goods_price;
        private String original_img;
        /**
         * is_comment is a string from the reply, not a boolean, so any check of it compares text.
         */
        private String is_comment;

        public String getOrder_id() {
            return order_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getIs_comment() {
            return is_comment;
        }
    }
}
