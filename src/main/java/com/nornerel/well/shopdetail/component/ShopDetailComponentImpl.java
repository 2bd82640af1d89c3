/*
 * Hand-built component for ShopDetailActivity. Builder holds a ShopDetailModule and a
 * ContextModule, creating either one if it was not set, and the private constructor runs
 * initialize once. The activity is injected through the injector built for BaseDetailActivity,
 * which takes its presenter from GoodsPresenterFactory.
 */
package com.nornerel.well.shopdetail.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import com.nornerel.well.goods.GoodsPresenterFactory;
import com.nornerel.well.di.detail.ContextModule;
import com.nornerel.well.view.shopdetail.BaseDetailActivity;
import com.nornerel.well.view.shopdetail.BaseDetailActivity_MembersInjector;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;

public final class ShopDetailComponentImpl implements ShopDetailComponent {
  private MembersInjector<BaseDetailActivity> baseDetailActivityInjector;
  private MembersInjector<ShopDetailActivity> shopDetailActivityInjector;
  
  private ShopDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static ShopDetailComponent create() {
    return builder().build();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  
    // noOp stands for BaseDetailActivity's supertypes, which get nothing injected.
    this.baseDetailActivityInjector =
        BaseDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            GoodsPresenterFactory.create());
  
    // delegatingTo reuses the base injector, so ShopDetailActivity receives only what
    // BaseDetailActivity declares. The base injector must already be assigned, because it is
    // captured here.
    this.shopDetailActivityInjector =
        MembersInjectors.delegatingTo(baseDetailActivityInjector);
  }
  
  @Override
  public void injectShopDetailActivity(ShopDetailActivity activity) {
    shopDetailActivityInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private ShopDetailModule shopDetailModule;
    /**
     * Holds the ContextModule dependency under the name applicationModule.
     */
    private ContextModule applicationModule;

    private Builder() {}

    public ShopDetailComponent build() {
      // Each part is defaulted on its own, so setting only one of them still builds.
      if (shopDetailModule == null) {
        this.shopDetailModule = new ShopDetailModule();
      }
      if (applicationModule == null) {
        this.applicationModule = new ContextModule();
      }
      return new ShopDetailComponentImpl(this);
    }

    public Builder setShopDetailModule(ShopDetailModule shopDetailModule) {
      if (shopDetailModule == null) {
        throw new NullPointerException("shopDetailModule");
      }
      this.shopDetailModule = shopDetailModule;
      return this;
    }

    public Builder setApplicationModule(ContextModule applicationModule) {
      // Null is rejected immediately with NullPointerException.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
