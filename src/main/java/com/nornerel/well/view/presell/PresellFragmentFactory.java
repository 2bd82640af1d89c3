/*
 * Dagger factory that creates a PresellFragment with new and runs the supplied members injector on
 * it before returning, so every get yields a fresh, injected instance.
 */
package com.nornerel.well.view.presell;

public final class PresellFragmentFactory implements dagger.internal.Factory<PresellFragment> {
  private final dagger.MembersInjector<PresellFragment> membersInjector;

  public PresellFragmentFactory(dagger.MembersInjector<PresellFragment> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PresellFragment get() {
    PresellFragment fragment = new PresellFragment();
    membersInjector.injectMembers(fragment);
    return fragment;
  }

  public static dagger.internal.Factory<PresellFragment> create(dagger.MembersInjector<PresellFragment> membersInjector) {
    return new PresellFragmentFactory(membersInjector);
  }
}
