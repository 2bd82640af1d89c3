/*
 * Activity-scoped Dagger component that injects ShopDetailActivity. It lists ShopDetailModule and
 * names ContextModule as a dependency.
 */
package com.nornerel.well.shopdetail.component;

import com.nornerel.well.di.ActivityScope;
import com.nornerel.well.di.detail.ContextModule;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {ShopDetailModule.class}, dependencies = ContextModule.class)
public interface ShopDetailComponent {
    void injectShopDetailActivity(ShopDetailActivity activity);
}
