/*
 * Declares the login screen contract. The view reports success, can finish itself and exposes a
 * Context, and the presenter adds nothing to the base attach and detach lifecycle.
 */
package com.nornerel.well.login;

import android.content.Context;

import com.nornerel.well.view.base.BasePresenter;
import com.nornerel.well.view.base.ContextOwner;

/**
 * @desc: LoginContract
 */
public interface LoginContract {
    interface LoginView extends ContextOwner {
        void onLoginSuccess();

        void finish();

        @Override
        Context getContext();
    }

    interface Presenter extends BasePresenter<LoginView> {
    }
}
