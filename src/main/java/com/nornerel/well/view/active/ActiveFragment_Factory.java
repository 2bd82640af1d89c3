package com.nornerel.well.view.active;

import a.a.d;

public final class ActiveFragment_Factory implements d {
  private final a.d<ActiveFragment> membersInjector;

  public ActiveFragment_Factory(a.d<ActiveFragment> membersInjector) {
    // The injector must be non-null; createFragment calls it on every fragment.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return createFragment();
  }

  /**
   * Builds the fragment and then runs member injection on it, so each call returns a new, fully
   * injected instance.
   */
  public ActiveFragment createFragment() {
    ActiveFragment fragment = new ActiveFragment();
    membersInjector.a(fragment);
    return fragment;
  }

  public static d<ActiveFragment> create(a.d<ActiveFragment> membersInjector) {
    return new ActiveFragment_Factory(membersInjector);
  }
}
