package com.nornerel.well.view.shopcart;

/**
 * A {@link dagger.internal.Factory} implementation for {@link ShopCartFragment}.
 *
 */
public final class ShopCartFragmentFactory implements dagger.internal.Factory<ShopCartFragment> {
  @Override
public ShopCartFragment get() {
    return createFragment();
  }

  // Factory fields.
  private final dagger.MembersInjector<ShopCartFragment> membersInjector;

  /** Constructor for use via {@link #create} */
  public ShopCartFragmentFactory(dagger.MembersInjector<ShopCartFragment> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Uses the no-arg constructor, so no "type" argument is set. Members are injected before the
   * fragment is returned.
   */
  public ShopCartFragment createFragment() {
    ShopCartFragment fragment = new ShopCartFragment();
    // Inject fragment
    membersInjector.injectMembers(fragment);
    return fragment;
  }

  /** Creates a factory for {@link ShopCartFragment}. */
  public static dagger.internal.Factory<ShopCartFragment> create(dagger.MembersInjector<ShopCartFragment> membersInjector) {
    return new ShopCartFragmentFactory(membersInjector);
  }
}
