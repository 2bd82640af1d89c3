/*
 * Empty Dagger module with no bindings, listed by RecommendComponent and created by default in its
 * builder.
 */
package com.nornerel.well.recommend.component;

import dagger.Module;

@Module
public class RecommendModule {
}
