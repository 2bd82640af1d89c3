/*
 * Activity-scoped Dagger component for FreeShopDetailActivity, built on FreeDetailModule, exposing
 * a Context and member injection.
 */
package com.nornerel.well.di.detail;

import android.content.Context;

import com.nornerel.well.di.ActivityScope;
import com.nornerel.well.view.active.FreeShopDetailActivity;

@dagger.Component(modules = FreeDetailModule.class)
@ActivityScope
public interface FreeShopDetailComponent {

    Context context();

    void inject(FreeShopDetailActivity freeShopDetailActivity);

}
