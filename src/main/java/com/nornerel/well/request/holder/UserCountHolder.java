/*
 * Carries the user and the tab index to switch to on login or logout; tab stays 0 until set.
 */
package com.nornerel.well.request.holder;

import com.nornerel.well.model.bean.User;

/**
 * 登录/退出: 用户与要切换到的 tab
 */
public class UserCountHolder {
    private User user;
    private int tab;

    public void setUser(User user) {
        this.user = user;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
