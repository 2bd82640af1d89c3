/*
 * Flat list item for special-sale goods. Every field, including end_time, goods_num and freight,
 * is the raw JSON string, so countdowns and stock checks must parse them and must handle null for
 * missing keys.
 */
package com.nornerel.well.model.bean;

/**
 * 秒杀/试吃/预售商品
 */
public class Goods {
    private String goods_id;
    private String goods_name;
    private String original_img;
    private String end_time;
    private String goods_num;
    private String freight;
    private String price1;
    private String goods_remark;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getFreight() {
        return freight;
    }

    public String getPrice1() {
        return price1;
    }

    public String getGoods_remark() {
        return goods_remark;
    }
}
