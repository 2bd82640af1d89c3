/*
 * Contents of one category: a header image and its goods, either of which is null if the reply
 * omits it.
 */
package com.nornerel.well.model.bean;

import java.util.List;

/**
 * 分类商品
 */
public class CurrentSortBean {
    private String categoryImage;
    private List<GoodsListBean> goods_list;

    public String getCategoryImage() {
        return categoryImage;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Has the same four fields as MainPage.GoodsBean.GoodsListBean and MyCollectBean but is a
     * separate type. Code that handles all three needs either one path per type or a copy.
     */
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
