/*
 * Activity-scoped Dagger component for LoginActivity, built on ActivityModule, exposing Context
 * and member injection.
 */
package com.nornerel.well.di.login;

import android.content.Context;

import com.nornerel.well.di.ActivityScope;
import com.nornerel.well.view.login.LoginActivity;

@dagger.Component(modules = ActivityModule.class)
@ActivityScope
public interface LoginComponent {

    Context context();

    void inject(LoginActivity loginActivity);
}
