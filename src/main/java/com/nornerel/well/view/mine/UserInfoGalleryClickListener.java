/*
 * Click listener for the photo dialog's gallery entry: each click calls pickFromGallery on the
 * owning UserInfoActivity with the clicked view. The private constructor leaves create as the only
 * way to build one.
 */
package com.nornerel.well.view.mine;

import android.view.View;

final class UserInfoGalleryClickListener implements View.OnClickListener {
    private final UserInfoActivity activity;

    private UserInfoGalleryClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    public static View.OnClickListener create(UserInfoActivity userInfoActivity) {
        return new UserInfoGalleryClickListener(userInfoActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.pickFromGallery(view);
    }
}
