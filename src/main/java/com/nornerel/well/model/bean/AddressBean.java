/*
 * Holds one shipping address as parsed from JSON. Gson fills the fields by reflection, so their
 * names must match the reply keys exactly, and keys the reply leaves out stay null.
 */
package com.nornerel.well.model.bean;

/**
 * 收货地址
 */
public class AddressBean {
    private String address_id;
    private String consignee;
    private String mobile;
    private String addr;
    private String address;
    private String province;
    private String city;
    private String district;
    /**
     * This is a string rather than a boolean, so any test of it compares text.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getIs_default() {
        return is_default;
    }
}
