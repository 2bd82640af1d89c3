/*
 * Dagger factory for RecommendFragment. Each get builds a new fragment and passes it to the
 * members injector, which fills its injected fields before the fragment is returned.
 */
package com.nornerel.well.view.recommend;

public final class RecommendFragmentFactory implements dagger.internal.Factory<RecommendFragment> {
  private final dagger.MembersInjector<RecommendFragment> membersInjector;

  public RecommendFragmentFactory(dagger.MembersInjector<RecommendFragment> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RecommendFragment get() {
    RecommendFragment fragment = new RecommendFragment();
    membersInjector.injectMembers(fragment);
    return fragment;
  }

  public static dagger.internal.Factory<RecommendFragment> create(dagger.MembersInjector<RecommendFragment> membersInjector) {
    return new RecommendFragmentFactory(membersInjector);
  }
}
