/*
 * Unscoped Dagger component that only injects ShopCartActivity, listing ShopCartModule and no
 * dependencies.
 */
package com.nornerel.well.shopcart.component;

import com.nornerel.well.view.shopcart.ShopCartActivity;

import dagger.Component;

@Component(
        modules = {
                ShopCartModule.class,
        },
        dependencies = {
        }
)
public interface ShopCartActivityComponent {
    void injectShopCartActivity(ShopCartActivity shopCartActivity);
}
