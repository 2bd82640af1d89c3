/*
 * Hand-built component for RecommendFragment. Builder defaults the module and calls the private
 * constructor, which runs initialize once. initialize builds a single injector that takes its
 * presenter from HomePresenterFactory, and injectRecommendFragment hands each fragment to that
 * injector.
 */
package com.nornerel.well.recommend.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import com.nornerel.well.home.HomePresenterFactory;
import com.nornerel.well.view.recommend.RecommendFragment;
import com.nornerel.well.view.recommend.RecommendFragmentMembersInjector;

public final class RecommendComponentImpl implements RecommendComponent {
  private MembersInjector<RecommendFragment> recommendFragmentInjector;
  
  private RecommendComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static RecommendComponent create() {
    return builder().build();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  
    // noOp is passed as the supertype injector, so RecommendFragment's superclasses receive
    // nothing.
    this.recommendFragmentInjector =
        RecommendFragmentMembersInjector.create(
            MembersInjectors.noOp(),
            HomePresenterFactory.create());
  }
  
  @Override
  public void injectRecommendFragment(RecommendFragment fragment) {
    recommendFragmentInjector.injectMembers(fragment);
  }
  
  public static final class Builder {
    private RecommendModule recommendModule;
    
    private Builder() {
    }
    
    public RecommendComponent build() {
      // build works without a setter call by creating a new RecommendModule.
      if (recommendModule == null) {
        this.recommendModule = new RecommendModule();
      }
      return new RecommendComponentImpl(this);
    }
    
    public Builder setRecommendModule(RecommendModule recommendModule) {
      // Null is rejected immediately with NullPointerException.
      if (recommendModule == null) {
        throw new NullPointerException("recommendmodule");
      }
      this.recommendModule = recommendModule;
      return this;
    }
  }
}
