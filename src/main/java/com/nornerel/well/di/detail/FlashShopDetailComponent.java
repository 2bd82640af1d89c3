/*
 * Activity-scoped Dagger component for FlashShopDetailActivity, built on FreeDetailModule,
 * exposing a Context and member injection.
 */
package com.nornerel.well.di.detail;

import android.content.Context;

import com.nornerel.well.di.ActivityScope;
import com.nornerel.well.view.active.FlashShopDetailActivity;

@dagger.Component(modules = FreeDetailModule.class)
@ActivityScope
public interface FlashShopDetailComponent {

    Context context();

    void inject(FlashShopDetailActivity flashShopDetailActivity);

}
