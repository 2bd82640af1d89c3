/*
 * Empty Dagger module with no bindings, listed by both shop-cart components.
 */
package com.nornerel.well.shopcart.component;

import dagger.Module;

@Module
public class ShopCartModule {
}
