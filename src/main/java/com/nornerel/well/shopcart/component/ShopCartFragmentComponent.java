/*
 * Unscoped Dagger component whose only method injects ShopCartFragment; it lists ShopCartModule
 * and has no dependencies.
 */
package com.nornerel.well.shopcart.component;

import com.nornerel.well.view.shopcart.ShopCartFragment;

import dagger.Component;

@Component(
        modules = {
                ShopCartModule.class,
        },
        dependencies = {

        }
)
public interface ShopCartFragmentComponent {

    /**
     * 注入ShopCartFragment
     */
    void injectShopCartFragment(ShopCartFragment shopCartFragment);


}
