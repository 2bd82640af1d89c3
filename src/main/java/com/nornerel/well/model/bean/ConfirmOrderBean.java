/*
 * Preview for a buy-now order. It mirrors CartOrderBean but uses goodsList instead of cartList and
 * nests its totals one level deeper. Readers reach the amounts through
 * getTotalPrice().getResult(), and either step is null if the reply omits it. Coupons reuse the
 * shared CouponListBean, so a coupon picked here has the same type as one from cart checkout.
 */
package com.nornerel.well.model.bean;

import java.util.List;

/**
 * 立即购买预览订单
 */
public class ConfirmOrderBean {
    private List<AddressListBean> addressList;
    private List<CouponListBean> couponList;
    private TotalPriceBean totalPrice;
    private List<GoodsListBean> goodsList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public TotalPriceBean getTotalPrice() {
        return totalPrice;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class AddressListBean {
        private String address_id;
        private String addr;
        private String consignee;
        private String mobile;

        public String getAddress_id() {
            return address_id;
        }

        public String getAddr() {
            return addr;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * Uses goods_price where CartOrderBean.CartListBean uses newprice.
     */
    public static class GoodsListBean {
        private String goods_name;
        private String spec_key_name;
        private String goods_num;
        private String goods_price;
        private String original_img;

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
    }

    /**
     * Maps only the result key. The extra layer must stay, or Gson will find no amounts.
     */
    public static class TotalPriceBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        /**
         * total_amount, shipping_price and goods_price are separate strings, and this class does
         * not sum or check them.
         */
        public static class ResultBean {
            private String total_amount;
            private String shipping_price;
            private String goods_price;

            public String getTotal_amount() {
                return total_amount;
            }

            public String getShipping_price() {
                return shipping_price;
            }

            public String getGoods_price() {
                return goods_price;
            }
        }
    }
}
