/*
 * Home page reply: ad banners, a recommend list, and goods sections that each hold their own goods
 * list. The recommend list and every section reuse the nested GoodsBean.GoodsListBean, so changing
 * that class changes how both are parsed. A missing list stays null, so each list getter's result
 * needs a null check before iteration.
 */
package com.nornerel.well.model.bean;

import java.util.List;

/**
 * 首页
 */
public class MainPage {
    private List<AdBean> ad;
    private List<GoodsBean.GoodsListBean> recommend;
    private List<GoodsBean> goods;

    public List<AdBean> getAd() {
        return ad;
    }

    public List<GoodsBean.GoodsListBean> getRecommend() {
        return recommend;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Banner entry. ad_code and ad_link are raw strings and are neither checked nor resolved here.
     */
    public static class AdBean {
        private String ad_code;
        private String ad_link;
        private String ad_name;

        public String getAd_code() {
            return ad_code;
        }

        public String getAd_link() {
            return ad_link;
        }

        public String getAd_name() {
            return ad_name;
        }
    }

    /**
     * A named section: id and name label it, and goods_list holds its items, which may be empty or
     * null.
     */
    public static class GoodsBean {
        private String id;
        private String name;
        private List<GoodsListBean> goods_list;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            private String goods_id;
            private String goods_name;
            private String shop_price;
            private String original_img;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getOriginal_img() {
                return original_img;
            }
        }
    }
}
