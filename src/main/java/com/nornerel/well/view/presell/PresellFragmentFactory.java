package com.nornerel.well.view.presell;

/**
 * Creates a PresellFragment and runs members injection on it before handing it out.
 */
public final class PresellFragmentFactory implements a.a.d<PresellFragment> {
  private final a.d<PresellFragment> membersInjector;

  public PresellFragmentFactory(a.d<PresellFragment> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PresellFragment get() {
    PresellFragment fragment = new PresellFragment();
    // Injection runs after construction, so injected fields are unset inside the constructor.
    membersInjector.a(fragment);
    return fragment;
  }

  public static a.a.d<PresellFragment> create(a.d<PresellFragment> membersInjector) {
    return new PresellFragmentFactory(membersInjector);
  }
}
