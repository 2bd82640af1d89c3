package com.nornerel.well.view.mine;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/* synthetic */ final class UserInfoCameraClickListener implements View.OnClickListener {
    private final UserInfoActivity activity;

    private UserInfoCameraClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    public static View.OnClickListener create(UserInfoActivity userInfoActivity) {
        return new UserInfoCameraClickListener(userInfoActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.activity.takePhoto(view);
    }
}
