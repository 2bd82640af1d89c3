/*
 * One coupon in the user's list: id, name, money, condition and end time, all text from JSON.
 * Unlike CouponListBean it is not Serializable, so it cannot go into a Bundle through
 * putSerializable.
 */
package com.nornerel.well.model.bean;

/**
 * 我的优惠券
 */
public class CouponBean {
    private String id;
    private String name;
    private String money;
    private String condition;
    private String use_end_time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getCondition() {
        return condition;
    }

    public String getUse_end_time() {
        return use_end_time;
    }
}
