/*
 * Builds ActiveFragment for Dagger: each get() or createFragment() call constructs a new fragment
 * and then injects its members, so callers never share an instance.
 */
package com.nornerel.well.view.active;

import dagger.internal.Factory;

public final class ActiveFragment_Factory implements Factory {
  private final dagger.MembersInjector<ActiveFragment> membersInjector;

  public ActiveFragment_Factory(dagger.MembersInjector<ActiveFragment> membersInjector) {
    // The assert only checks when assertions are enabled; otherwise a null injector fails later in
    // createFragment.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return createFragment();
  }

  public ActiveFragment createFragment() {
    ActiveFragment fragment = new ActiveFragment();
    membersInjector.injectMembers(fragment);
    return fragment;
  }

  public static Factory<ActiveFragment> create(dagger.MembersInjector<ActiveFragment> membersInjector) {
    return new ActiveFragment_Factory(membersInjector);
  }
}
