/*
 * One product category: id, display name and mobile_image path, all strings taken unchanged from
 * the reply.
 */
package com.nornerel.well.model.bean;

/**
 * 商品分类
 */
public class SortListBean {
    private String id;
    private String name;
    private String mobile_image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile_image() {
        return mobile_image;
    }
}
