/*
 * Hand-built component for ShopCartFragment. Builder defaults the module and reaches the private
 * constructor, which runs initialize once. That builds one injector whose presenter comes from
 * CartSelectPresenterFactory, the same factory the shop-cart activity component uses, and
 * injectShopCartFragment forwards each fragment to it.
 */
package com.nornerel.well.shopcart.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import com.nornerel.well.cart.CartSelectPresenterFactory;
import com.nornerel.well.view.shopcart.ShopCartFragment;
import com.nornerel.well.view.shopcart.ShopCartFragmentMembersInjector;

public final class ShopCartFragmentComponentImpl implements ShopCartFragmentComponent {
  private MembersInjector<ShopCartFragment> shopCartFragmentInjector;
  
  private ShopCartFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static ShopCartFragmentComponent create() {
    return builder().build();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  
    // noOp is the supertype injector, so ShopCartFragment's superclasses receive nothing.
    this.shopCartFragmentInjector =
        ShopCartFragmentMembersInjector.create(
            MembersInjectors.noOp(),
            CartSelectPresenterFactory.create());
  }
  
  @Override
  public void injectShopCartFragment(ShopCartFragment fragment) {
    shopCartFragmentInjector.injectMembers(fragment);
  }
  
  public static final class Builder {
    private ShopCartModule shopCartModule;
    
    private Builder() {
    }
    
    public ShopCartFragmentComponent build() {
      // Building with no module set still succeeds, using a new ShopCartModule.
      if (shopCartModule == null) {
        this.shopCartModule = new ShopCartModule();
      }
      return new ShopCartFragmentComponentImpl(this);
    }
    
    public Builder setShopCartModule(ShopCartModule shopCartModule) {
      // Null is refused here with NullPointerException rather than at build time.
      if (shopCartModule == null) {
        throw new NullPointerException("shopCartmodule");
      }
      this.shopCartModule = shopCartModule;
      return this;
    }
  }
}
