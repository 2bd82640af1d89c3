package com.nornerel.well.request.holder;

import com.nornerel.well.model.bean.User;

/**
 * 登录/退出: 用户与要切换到的 tab
 */
public class UserCountHolder {
    private User user;
    private int count;

    public void setUser(User user) {
        this.user = user;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
