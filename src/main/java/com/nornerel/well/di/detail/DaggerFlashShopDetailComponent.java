/*
 * Implements FlashShopDetailComponent by wiring a Context provider backed by FreeDetailModule and
 * a members injector for FlashShopDetailActivity. Builder.build fills in a default
 * FreeDetailModule when none was set. The constructor then runs initialize once, so every provider
 * and injector exists before context() or inject() can be called. Injecting the activity delegates
 * to the BaseDetailActivity injector, which uses the GoodsPresenterFactory provider.
 */
package com.nornerel.well.di.detail;

import dagger.internal.MembersInjectors;

import android.content.Context;

import com.nornerel.well.goods.GoodsPresenterFactory;
import com.nornerel.well.view.active.FlashShopDetailActivity;
import com.nornerel.well.view.shopdetail.BaseDetailActivity;
import com.nornerel.well.view.shopdetail.BaseDetailActivity_MembersInjector;

import javax.inject.Provider;

public final class DaggerFlashShopDetailComponent implements FlashShopDetailComponent {
    private Provider<Context> contextProvider;
    private dagger.MembersInjector<FlashShopDetailActivity> flashShopDetailActivityMembersInjector;
    private dagger.MembersInjector<BaseDetailActivity> baseDetailActivityMembersInjector;


    private DaggerFlashShopDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static FlashShopDetailComponent create() {
        return builder().build();
    }

    /**
     * The base injector is created first, because the flash-shop injector is built from it through
     * MembersInjectors.delegatingTo.
     */
    private void initialize(final Builder builder) {

        // Every context() call goes through this factory, which asks the module for a fresh
        // Context each time.
        this.contextProvider = FreeDetailModuleProvideContextFactory.create(builder.freeDetailModule);
        // noOp is passed as the supertype injector, so members above BaseDetailActivity are not
        // injected; GoodsPresenterFactory supplies the provider this injector uses.
        this.baseDetailActivityMembersInjector = BaseDetailActivity_MembersInjector.create(MembersInjectors.noOp(), GoodsPresenterFactory.create());
        // Injecting a FlashShopDetailActivity runs exactly the BaseDetailActivity injection built
        // on the line above.
        this.flashShopDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseDetailActivityMembersInjector);


    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public void inject(FlashShopDetailActivity flashShopDetailActivity) {
        // Must be called on an activity instance; fields are set through the delegating injector,
        // not by constructor.
        flashShopDetailActivityMembersInjector.injectMembers(flashShopDetailActivity);
    }

    public static final class Builder {
        private FreeDetailModule freeDetailModule;

        private Builder() {
        }

        public FlashShopDetailComponent build() {
            // build without freeDetailModule is allowed and uses a new default module.
            if (freeDetailModule == null) {
                this.freeDetailModule = new FreeDetailModule();
            }
            return new DaggerFlashShopDetailComponent(this);
        }

        public Builder freeDetailModule(FreeDetailModule freeDetailModule) {
            // Null is rejected here rather than in build, so build's default only applies when the
            // setter was never called.
            if (freeDetailModule == null) {
                throw new NullPointerException("freeDetailModule");
            }
            this.freeDetailModule = freeDetailModule;
            return this;
        }

    }
}
