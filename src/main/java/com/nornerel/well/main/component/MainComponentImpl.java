/*
 * Hand-built Dagger component for MainActivity. Builder supplies a default MainActivityModule, the
 * private constructor runs initialize once, and getContext and injectMainActivity read the
 * provider and injector built there. The activity's presenter comes from MainPresenterFactory.
 */
package com.nornerel.well.main.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import android.content.Context;

import com.nornerel.well.main.MainPresenterFactory;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.view.main.MainActivityMembersInjector;

import javax.inject.Provider;

public final class MainComponentImpl implements MainComponent {
  private Provider<Context> contextProvider;
  private MembersInjector<MainActivity> mainActivityInjector;
  
  private MainComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static MainComponent create() {
    return builder().build();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  
    // This ProvideContextFactory is the one in main.component, chosen by package. It is unscoped,
    // so every getContext call reaches the module again.
    this.contextProvider =
        ProvideContextFactory.create(builder.mainActivityModule);
  
    // noOp fills the supertype slot, so nothing is injected for MainActivity's superclasses.
    this.mainActivityInjector =
        MainActivityMembersInjector.create(
            MembersInjectors.noOp(),
            MainPresenterFactory.create());
  }
  
  @Override
  public Context getContext() {
    return contextProvider.get();
  }
  
  @Override
  public void injectMainActivity(MainActivity activity) {
    mainActivityInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private MainActivityModule mainActivityModule;
    
    private Builder() {
    }
    
    public MainComponent build() {
      // A builder left without a module still builds, using a new MainActivityModule.
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      return new MainComponentImpl(this);
    }
    
    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      // Null is rejected here, at set time, rather than later during build.
      if (mainActivityModule == null) {
        throw new NullPointerException("mainActivityModule");
      }
      this.mainActivityModule = mainActivityModule;
      return this;
    }
  }
}
