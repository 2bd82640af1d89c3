/*
 * Implements FreeShopDetailComponent with the same wiring as the flash-shop component: a Context
 * provider backed by FreeDetailModule and a members injector for FreeShopDetailActivity. build
 * supplies a default FreeDetailModule when none was given. The constructor calls initialize once,
 * so everything is ready before context() or inject() runs. The activity injector only delegates
 * to the BaseDetailActivity injector that uses GoodsPresenterFactory.
 */
package com.nornerel.well.di.detail;

import dagger.internal.MembersInjectors;

import android.content.Context;

import com.nornerel.well.goods.GoodsPresenterFactory;
import com.nornerel.well.view.active.FreeShopDetailActivity;
import com.nornerel.well.view.shopdetail.BaseDetailActivity;
import com.nornerel.well.view.shopdetail.BaseDetailActivity_MembersInjector;

import javax.inject.Provider;

public final class DaggerFreeShopDetailComponent implements FreeShopDetailComponent {
    private Provider<Context> contextProvider;
    private dagger.MembersInjector<FreeShopDetailActivity> freeShopDetailActivityMembersInjector;
    private dagger.MembersInjector<BaseDetailActivity> baseDetailActivityMembersInjector;


    private DaggerFreeShopDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static FreeShopDetailComponent create() {
        return builder().build();
    }

    /**
     * The base injector must exist before the free-shop injector is built from it through
     * MembersInjectors.delegatingTo.
     */
    private void initialize(final Builder builder) {

        // context() reaches the module through this factory on each call, so no Context is cached
        // in the component.
        this.contextProvider = FreeDetailModuleProvideContextFactory.create(builder.freeDetailModule);
        // The supertype injector is noOp, so only what BaseDetailActivity_MembersInjector sets,
        // with the GoodsPresenterFactory provider, is injected.
        this.baseDetailActivityMembersInjector = BaseDetailActivity_MembersInjector.create(MembersInjectors.noOp(), GoodsPresenterFactory.create());
        // FreeShopDetailActivity injection reuses the BaseDetailActivity injector built just
        // above, which is why that line comes first.
        this.freeShopDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseDetailActivityMembersInjector);


    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public void inject(FreeShopDetailActivity freeShopDetailActivity) {
        // Sets the activity's injectable members through the delegating injector.
        freeShopDetailActivityMembersInjector.injectMembers(freeShopDetailActivity);
    }

    public static final class Builder {
        private FreeDetailModule freeDetailModule;

        private Builder() {
        }

        public FreeShopDetailComponent build() {
            // A missing module is not an error; build creates a default one.
            if (freeDetailModule == null) {
                this.freeDetailModule = new FreeDetailModule();
            }
            return new DaggerFreeShopDetailComponent(this);
        }

        public Builder freeDetailModule(FreeDetailModule freeDetailModule) {
            // Passing null explicitly fails immediately instead of falling back to the default
            // module.
            if (freeDetailModule == null) {
                throw new NullPointerException("freeDetailModule");
            }
            this.freeDetailModule = freeDetailModule;
            return this;
        }

    }
}
