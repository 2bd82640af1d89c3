/*
 * Unscoped Dagger component with one job: injecting RecommendFragment. It lists RecommendModule
 * and has no dependencies.
 */
package com.nornerel.well.recommend.component;

import com.nornerel.well.view.recommend.RecommendFragment;

import dagger.Component;

@Component(
        modules = {
                RecommendModule.class,
        },
        dependencies = {

        }
)
public interface RecommendComponent {

    /**
     * 注入RecommendFragment
     */
    void injectRecommendFragment(RecommendFragment recommendFragment);


}
