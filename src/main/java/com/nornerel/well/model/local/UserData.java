/*
 * Stores the logged-in user's fields as strings in the private SharedPreferences file "user", one
 * key per field. Every getter and setter goes through get or set, which look up the preferences
 * again on each call, so this class caches no state. Writes use apply, which updates memory at
 * once and saves to disk in the background, so a read right after a setter already sees the new
 * value.
 */
package com.nornerel.well.model.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornerel.well.view.base.BaseApplication;

/**
 * 本地保存的登录用户信息
 */
public class UserData {

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Returns def for an absent key. The getters pass "", except getCart_num, which passes "0".
     */
    private static String get(String key, String def) {
        return prefs().getString(key, def);
    }

    /**
     * Under SharedPreferences rules, putting a null value removes the key, so the next get returns
     * the default.
     */
    private static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getUser_id() {
        return get("user_id", "");
    }

    public static void setUser_id(String user_id) {
        set("user_id", user_id);
    }

    public static String getNick_name() {
        return get("nick_name", "");
    }

    public static void setNick_name(String nick_name) {
        set("nick_name", nick_name);
    }

    public static String getHead_pic() {
        return get("head_pic", "");
    }

    public static void setHead_pic(String head_pic) {
        set("head_pic", head_pic);
    }

    public static String getSex() {
        return get("sex", "");
    }

    public static void setSex(String sex) {
        set("sex", sex);
    }

    public static String getAddress_id() {
        return get("address_id", "");
    }

    public static void setAddress_id(String address_id) {
        set("address_id", address_id);
    }

    public static String getMobile() {
        return get("mobile", "");
    }

    public static void setMobile(String mobile) {
        set("mobile", mobile);
    }

    /**
     * The "0" default keeps the cart count parseable as a number before anything has been saved.
     */
    public static String getCart_num() {
        return get("cart_num", "0");
    }

    public static void setCart_num(String cart_num) {
        set("cart_num", cart_num);
    }

    /**
     * Removes every key, including cart_num, so afterwards getCart_num returns "0" and the other
     * getters return "".
     */
    public static void clear() {
        prefs().edit().clear().apply();
    }
}
