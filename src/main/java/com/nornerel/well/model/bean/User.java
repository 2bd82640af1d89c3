/*
 * User profile from the server. Only nickname, head_pic and sex have setters, so only those three
 * can change after parsing; user_id, address_id and mobile stay as parsed. Changes made here are
 * not written to UserData automatically.
 */
package com.nornerel.well.model.bean;

/**
 * 用户
 */
public class User {
    private String user_id;
    private String nickname;
    private String head_pic;
    private String sex;
    private String address_id;
    private String mobile;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getMobile() {
        return mobile;
    }
}
