/*
 * Carries the User object for a profile edit, set and read through one pair of accessors.
 */
package com.nornerel.well.request.holder;

import com.nornerel.well.model.bean.User;

/**
 * 用户信息修改
 */
public class UserHolder {
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
