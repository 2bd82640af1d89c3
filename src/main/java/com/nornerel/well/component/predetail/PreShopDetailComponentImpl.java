/*
 * Hand-built Dagger component that wires PreShopDetailActivity. The private constructor allows
 * instances only through Builder, which fills in a default PreDetailModule, and it runs initialize
 * exactly once to build the provider and injectors. getContext reads a ProvideContextFactory over
 * that module. The activity goes through the injector built for BaseDetailActivity, which takes
 * its presenter from GoodsPresenterFactory.
 */
package com.nornerel.well.component.predetail;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import android.content.Context;

import com.nornerel.well.goods.GoodsPresenterFactory;
import com.nornerel.well.view.presell.PreShopDetailActivity;
import com.nornerel.well.view.shopdetail.BaseDetailActivity;
import com.nornerel.well.view.shopdetail.BaseDetailActivity_MembersInjector;

import javax.inject.Provider;

public final class PreShopDetailComponentImpl implements PreShopDetailComponent {
  private Provider<Context> contextProvider;
  private MembersInjector<BaseDetailActivity> baseDetailActivityInjector;
  private MembersInjector<PreShopDetailActivity> preShopDetailActivityInjector;
  
  private PreShopDetailComponentImpl(Builder builder) {
    // Checked only when Java assertions are enabled; otherwise a null builder fails inside
    // initialize.
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static PreShopDetailComponent create() {
    return builder().build();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  
    // Unscoped despite @ActivityScope on the interface, so each getContext call asks the module
    // again.
    this.contextProvider =
        ProvideContextFactory.create(builder.preDetailModule);
  
    // noOp stands in for the supertype injector, so nothing is injected for BaseDetailActivity's
    // own superclasses.
    this.baseDetailActivityInjector =
        BaseDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            GoodsPresenterFactory.create());
  
    // delegatingTo forwards to the base injector, so the activity receives only what
    // BaseDetailActivity declares. The base injector must be assigned before this line, because it
    // is captured here.
    this.preShopDetailActivityInjector =
        MembersInjectors.delegatingTo(baseDetailActivityInjector);
  }
  
  @Override
  public Context getContext() {
    return contextProvider.get();
  }
  
  @Override
  public void injectPreShopDetailActivity(PreShopDetailActivity activity) {
    preShopDetailActivityInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private PreDetailModule preDetailModule;
    
    private Builder() {
    }
    
    public PreShopDetailComponent build() {
      // Calling build without setPreDetailModule still works and uses a fresh module.
      if (preDetailModule == null) {
        this.preDetailModule = new PreDetailModule();
      }
      return new PreShopDetailComponentImpl(this);
    }
    
    public Builder setPreDetailModule(PreDetailModule preDetailModule) {
      if (preDetailModule == null) {
        throw new NullPointerException("preDetailModule");
      }
      this.preDetailModule = preDetailModule;
      return this;
    }
  }
}
