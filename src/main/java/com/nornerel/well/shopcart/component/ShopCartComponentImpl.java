/*
 * Hand-built component for ShopCartActivity. Builder fills in a default ShopCartModule and calls
 * the private constructor, which runs initialize once. The single injector built there takes its
 * presenter from CartSelectPresenterFactory, and injectShopCartActivity forwards each activity to
 * it.
 */
package com.nornerel.well.shopcart.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import com.nornerel.well.cart.CartSelectPresenterFactory;
import com.nornerel.well.view.shopcart.ShopCartActivity;
import com.nornerel.well.view.shopcart.ShopCartActivityMembersInjector;

public final class ShopCartComponentImpl implements ShopCartActivityComponent {
  private MembersInjector<ShopCartActivity> shopCartActivityInjector;
  
  private ShopCartComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static ShopCartActivityComponent create() {
    return builder().build();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  
    // noOp fills the supertype slot, so ShopCartActivity's superclasses get nothing injected.
    this.shopCartActivityInjector =
        ShopCartActivityMembersInjector.create(
            MembersInjectors.noOp(),
            CartSelectPresenterFactory.create());
  }
  
  @Override
  public void injectShopCartActivity(ShopCartActivity activity) {
    shopCartActivityInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private ShopCartModule shopCartModule;
    
    private Builder() {
    }
    
    public ShopCartActivityComponent build() {
      // A builder without a module still builds, using a new ShopCartModule.
      if (shopCartModule == null) {
        this.shopCartModule = new ShopCartModule();
      }
      return new ShopCartComponentImpl(this);
    }
    
    public Builder setShopCartModule(ShopCartModule shopCartModule) {
      // Null is refused at set time with NullPointerException.
      if (shopCartModule == null) {
        throw new NullPointerException("shopCartmodule");
      }
      this.shopCartModule = shopCartModule;
      return this;
    }
  }
}
