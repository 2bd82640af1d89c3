/*
 * Click listener for the photo dialog's camera entry: each click calls takePhoto on the owning
 * UserInfoActivity with the clicked view. The private constructor leaves create as the only way to
 * build one.
 */
package com.nornerel.well.view.mine;

import android.view.View;

final class UserInfoCameraClickListener implements View.OnClickListener {
    private final UserInfoActivity activity;

    private UserInfoCameraClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    public static View.OnClickListener create(UserInfoActivity userInfoActivity) {
        return new UserInfoCameraClickListener(userInfoActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.takePhoto(view);
    }
}
