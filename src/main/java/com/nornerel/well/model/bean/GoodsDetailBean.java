/*
 * Product detail reply in three parts: an image gallery, comments, and the goods record with
 * pricing, stock and spec options. Gson fills each nested static class by field name. Any list the
 * reply omits is null rather than empty, so code that iterates gallery, comment or goods_spec_list
 * must check for null. Every number, including stock, limits, num1 to num3 and price1 to price3,
 * is a string.
 */
package com.nornerel.well.model.bean;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailBean {
    /**
     * Each entry carries only image_url.
     */
    private List<GalleryEntity> gallery;
    /**
     * Uses its own CommentEntity, not CommentBean, and that type has no img field, so Gson ignores
     * any img key in these entries.
     */
    private List<CommentEntity> comment;
    private GoodsEntity goods;

    public List<GalleryEntity> getGallery() {
        return gallery;
    }

    public List<CommentEntity> getComment() {
        return comment;
    }

    public GoodsEntity getGoods() {
        return goods;
    }

    public static class GalleryEntity {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    public static class CommentEntity {
        private String head_pic;
        private String username;
        private String content;
        private String add_time;

        public String getHead_pic() {
            return head_pic;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }
    }

    /**
     * store_count, min_order and buy_limit are strings. Comparing a chosen quantity against them
     * requires parsing first, and a null or non-numeric value must be handled by the caller.
     */
    public static class GoodsEntity {
        private String goods_id;
        private String goods_name;
        private String goods_remark;
        private String comment_count;
        private String product_unit;
        /**
         * presal_time and end_time are kept as text, and this class does no date parsing or
         * time-zone handling.
         */
        private String presal_time;
        private String freight;
        private String goods_num;
        private String store_count;
        private String min_order;
        private String end_time;
        private String buy_limit;
        /**
         * num1 to num3 and price1 to price3 arrive as separate strings, and nothing here ties them
         * together. Any relation between them is applied by the code that reads them.
         */
        private String num1;
        private String num2;
        private String num3;
        private String price1;
        private String price2;
        private String price3;
        private String price;
        private List<GoodsSpecListEntity> goods_spec_list;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_remark() {
            return goods_remark;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getProduct_unit() {
            return product_unit;
        }

        public String getPresal_time() {
            return presal_time;
        }

        public String getFreight() {
            return freight;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getStore_count() {
            return store_count;
        }

        public String getMin_order() {
            return min_order;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getBuy_limit() {
            return buy_limit;
        }

        public String getNum1() {
            return num1;
        }

        public String getNum2() {
            return num2;
        }

        public String getNum3() {
            return num3;
        }

        public String getPrice1() {
            return price1;
        }

        public String getPrice2() {
            return price2;
        }

        public String getPrice3() {
            return price3;
        }

        public String getPrice() {
            return price;
        }

        public List<GoodsSpecListEntity> getGoods_spec_list() {
            return goods_spec_list;
        }

        /**
         * One flat row per spec value. Nothing nests values under spec_name, so grouping rows by
         * spec_name is up to the reader.
         */
        public static class GoodsSpecListEntity {
            private String spec_name;
            private String item;
            private String item_id;
            private String src;

            public String getSpec_name() {
                return spec_name;
            }

            public String getItem() {
                return item;
            }

            public String getItem_id() {
                return item_id;
            }

            public String getSrc() {
                return src;
            }
        }
    }
}
