package com.nornerel.well.view.shopcart;

/**
 * A {@link a.a.d} implementation for {@link ShopCartFragment}.
 *
 */
public final class ShopCartFragmentFactory implements a.a.d<ShopCartFragment> {
  @Override
public ShopCartFragment get() {
    return createFragment();
  }

  // Factory fields.
  private final a.d<ShopCartFragment> membersInjector;

  /** Constructor for use via {@link #create} */
  public ShopCartFragmentFactory(a.d<ShopCartFragment> membersInjector) {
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
    membersInjector.a(fragment);
    return fragment;
  }

  /** Creates a factory for {@link ShopCartFragment}. */
  public static a.a.d<ShopCartFragment> create(a.d<ShopCartFragment> membersInjector) {
    return new ShopCartFragmentFactory(membersInjector);
  }
}
