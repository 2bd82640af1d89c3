/*
 * One region entry. A hierarchy is rebuilt by matching each parent_id to another entry's id.
 */
package com.nornerel.well.model.bean;

/**
 * 地区: parent_id 为上级地区 id
 */
public class CityBean {
    private String id;
    private String name;
    private String parent_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParent_id() {
        return parent_id;
    }
}
