/*
 * Models the cart reply as a list of line items, a couu string and a total price holder. Gson
 * fills the private fields by name through GsonConverterFactory's default Gson, so every JSON key
 * must match a field name. Absent keys leave nulls, including a null cartList. All quantities and
 * prices are strings that callers must parse.
 */
package com.nornerel.well.model.bean;

import java.util.List;

/**
 * 购物车
 */
public class CartBean {
    private List<CartListBean> cartList;
    private String couu;
    private TotalPriceBean total_price;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public String getCouu() {
        return couu;
    }

    public TotalPriceBean getTotal_price() {
        return total_price;
    }

    /**
     * This is a separate type from CartOrderBean.CartListBean, which carries original_img instead
     * of goods_img.
     */
    public static class CartListBean {
        private String id;
        private String goods_id;
        private String goods_name;
        private String goods_img;
        private String spec_key_name;
        /**
         * goods_num and store_count arrive as strings. Comparing them needs numeric parsing,
         * because as text "10" sorts before "9".
         */
        private String goods_num;
        private String store_count;
        private String type;
        private String newprice;
        private String preprice;

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getStore_count() {
            return store_count;
        }

        public String getType() {
            return type;
        }

        public String getNewprice() {
            return newprice;
        }

        public String getPreprice() {
            return preprice;
        }
    }

    public static class TotalPriceBean {
        private String total_fee;

        public String getTotal_fee() {
            return total_fee;
        }

        // 清空购物车后总价归零
        public void setTotal_fee() {
            // Takes no argument and always writes the string "0", so it can only reset the total
            // and never set a new one.
            this.total_fee = "0";
        }
    }
}
