/*
 * Empty Dagger module with no bindings, listed by ShopDetailComponent and created by default in
 * its builder.
 */
package com.nornerel.well.shopdetail.component;

import dagger.Module;

@Module
public class ShopDetailModule
{
}
