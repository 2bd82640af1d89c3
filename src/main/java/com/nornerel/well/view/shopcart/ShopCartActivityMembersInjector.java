/*
 * Fills a ShopCartActivity's injected members: first whatever the BaseSwipeBackActivity injector
 * sets, then the presenter from its provider. The constructor's asserts check only when Java
 * assertions are enabled, while injectMembers rejects a null instance with a NullPointerException
 * either way. The create method only wraps the constructor.
 */
package com.nornerel.well.view.shopcart;

import com.nornerel.well.cart.CartSelectPresenter;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import javax.inject.Provider;

public final class ShopCartActivityMembersInjector implements dagger.MembersInjector<ShopCartActivity> {
    private final dagger.MembersInjector<BaseSwipeBackActivity> parentInjector;
    private final Provider<CartSelectPresenter> presenterProvider;

    public ShopCartActivityMembersInjector(
            dagger.MembersInjector<BaseSwipeBackActivity> parentInjector,
            Provider<CartSelectPresenter> presenterProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ShopCartActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        // A new get() runs for every injection; whether the instance is shared depends on the
        // provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static dagger.MembersInjector<ShopCartActivity> create(
            dagger.MembersInjector<BaseSwipeBackActivity> parentInjector,
            Provider<CartSelectPresenter> presenterProvider) {
        return new ShopCartActivityMembersInjector(parentInjector, presenterProvider);
    }
}
