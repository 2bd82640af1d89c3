/*
 * Implements LoginComponent by wiring a Context provider backed by ActivityModule and a members
 * injector for LoginActivity. Builder.build fills in a default ActivityModule when none was set.
 * The constructor runs initialize once, so both fields are set before context() or inject() is
 * used.
 */
package com.nornerel.well.di.login;

import dagger.internal.MembersInjectors;

import android.content.Context;

import com.nornerel.well.login.LoginPresenterFactory;
import com.nornerel.well.view.login.LoginActivity;
import com.nornerel.well.view.login.LoginActivityMembersInjector;

import javax.inject.Provider;

public final class ActivityComponent implements LoginComponent {
    private Provider<Context> contextProvider;
    private dagger.MembersInjector<LoginActivity> loginActivityMembersInjector;

    private ActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static LoginComponent create() {
        return builder().build();
    }

    private void initialize(final Builder builder) {
        // Each context() call goes through this factory, which calls the module again every time.
        this.contextProvider = LoginModuleProvideContextFactory.create(builder.loginModule);
        // noOp is the supertype injector, so only the members LoginActivityMembersInjector
        // handles, fed by the LoginPresenterFactory provider, are injected.
        this.loginActivityMembersInjector = LoginActivityMembersInjector.create(MembersInjectors.noOp(), LoginPresenterFactory.create());
    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        // Injects into an existing LoginActivity; nothing is constructed here.
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    public static final class Builder {
        private ActivityModule loginModule;

        private Builder() {
        }

        public LoginComponent build() {
            // build without a module is allowed and falls back to a new ActivityModule.
            if (loginModule == null) {
                this.loginModule = new ActivityModule();
            }
            return new ActivityComponent(this);
        }

        public Builder loginModule(ActivityModule loginModule) {
            // An explicit null is rejected at once rather than silently replaced by the default in
            // build.
            if (loginModule == null) {
                throw new NullPointerException("loginModule");
            }
            this.loginModule = loginModule;
            return this;
        }
    }
}
