/*
 * Checkout preview for cart items: candidate addresses, the item lines, a price summary and usable
 * coupons. Its nested classes share names with those in CartBean and ConfirmOrderBean but are
 * distinct types, so values cannot move between them without copying. The coupons reuse the
 * top-level CouponListBean, the same type ConfirmOrderBean lists.
 */
package com.nornerel.well.model.bean;

import java.util.List;

/**
 * 购物车结算
 */
public class CartOrderBean {
    private List<AddressListBean> addressList;
    private List<CartListBean> cartList;
    /**
     * The JSON key here is camelCase totalPrice, unlike CartBean's total_price. Field names must
     * track the reply exactly or Gson leaves the field null.
     */
    private TotalPriceBean totalPrice;
    private List<CouponListBean> couponList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public TotalPriceBean getTotalPrice() {
        return totalPrice;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    /**
     * Has the same four fields as ConfirmOrderBean.AddressListBean but is a separate class.
     */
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

    public static class CartListBean {
        private String goods_name;
        private String spec_key_name;
        private String goods_num;
        private String newprice;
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

        public String getNewprice() {
            return newprice;
        }

        public String getOriginal_img() {
            return original_img;
        }
    }

    /**
     * total_fee_freight is read as delivered. Nothing here checks that it equals total_fee plus
     * freight.
     */
    public static class TotalPriceBean {
        private String total_fee;
        private String freight;
        private String total_fee_freight;

        public String getTotal_fee() {
            return total_fee;
        }

        public String getFreight() {
            return freight;
        }

        public String getTotal_fee_freight() {
            return total_fee_freight;
        }
    }
}
