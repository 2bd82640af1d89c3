package com.nornerel.well.view.recommend;

/**
 * Supplies RecommendFragment instances with members already injected.
 */
public final class RecommendFragmentFactory implements a.a.d<RecommendFragment> {
  private final a.d<RecommendFragment> membersInjector;

  public RecommendFragmentFactory(a.d<RecommendFragment> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RecommendFragment get() {
    RecommendFragment fragment = new RecommendFragment();
    // Injection happens after the no-argument constructor, so presenter is null during
    // construction.
    membersInjector.a(fragment);
    return fragment;
  }

  public static a.a.d<RecommendFragment> create(a.d<RecommendFragment> membersInjector) {
    return new RecommendFragmentFactory(membersInjector);
  }
}
