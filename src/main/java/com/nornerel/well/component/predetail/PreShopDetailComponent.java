/*
 * Activity-scoped Dagger component for PreShopDetailActivity. It exposes the Context from
 * PreDetailModule and injects the activity, and PreShopDetailComponentImpl implements it by hand.
 */
package com.nornerel.well.component.predetail;

import android.content.Context;

import com.nornerel.well.di.ActivityScope;
import com.nornerel.well.view.presell.PreShopDetailActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = {
                PreDetailModule.class,
        }
)
public interface PreShopDetailComponent {

    /**
     * 提供注入对象的返回方法
     */
    Context getContext();    
    
    /**
     * 注入PreShopDetailActivity
     */
    void injectPreShopDetailActivity(PreShopDetailActivity preShopDetailActivity);


}
