/*
 * Runs an action once the user is logged in. requireLogin calls the callback at once when a user
 * id is stored. Otherwise it parks the callback in a static field and starts this activity, which
 * opens LoginActivity for a result. On return it finishes itself, runs the parked callback only on
 * RESULT_OK, and clears the field.
 */
package com.nornerel.well.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.nornerel.well.model.local.UserData;
import com.nornerel.well.view.login.LoginActivity;

/**
 * 登录检测，若未登录跳到登录页面
 */

public class LoginUtil extends Activity{
    /**
     * 接口，已登录的回调
     */
    public interface LoginCallback {
        public void onLoggedIn();
    }

    /**
     * Only one callback can wait at a time; a second requireLogin before the first login returns
     * replaces it.
     */
    static LoginCallback pendingCallback;

    private int requestCode = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(this, LoginActivity.class),requestCode);
    }

    /**
     * 要求登录检测
     * @param ctx 上下文
     * @param cb 已登录检测回调
     */
    public static void requireLogin(Context ctx, LoginCallback cb) {
        if ( !TextUtils.isEmpty(UserData.getUser_id()) ) {
            cb.onLoggedIn();
        } else {
            pendingCallback = cb;
            ctx.startActivity(new Intent(ctx, LoginUtil.class));
        }
    }

    /**
     * 要求登录检测，并设置已登录的回调
     * @param ctx 上下文
     * @param presetCb 预先已登录检测回调
     * @param loginCb 之后已登录检测回调
     */
    public static void requireLogin(Context ctx, LoginCallback presetCb, LoginCallback loginCb) {
        if ( !TextUtils.isEmpty(UserData.getUser_id()) ) {
            presetCb.onLoggedIn();
        } else {
            pendingCallback = loginCb;
            ctx.startActivity(new Intent(ctx, LoginUtil.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        finish();
        if ( requestCode == this.requestCode && resultCode == RESULT_OK && pendingCallback != null ) {
            pendingCallback.onLoggedIn();
        }
        // Cleared on every result, including a cancel, so a later login cannot fire a stale
        // callback.
        pendingCallback = null;



    }

}
