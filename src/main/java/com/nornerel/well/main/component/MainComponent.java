/*
 * Activity-scoped component that exposes the module's Context and injects MainActivity.
 * MainComponentImpl implements it by hand.
 */
package com.nornerel.well.main.component;

import android.content.Context;

import com.nornerel.well.di.ActivityScope;
import com.nornerel.well.view.main.MainActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = {
                MainActivityModule.class,
        }
)
public interface MainComponent {
    /**
     * 提供注入对象的返回方法
     */
    Context getContext();

    /**
     * 注入到MainActivity
     */
    void injectMainActivity(MainActivity mainActivity);


}
