/*
 * Dagger factory whose get builds a new MineFragment on each call and runs the MembersInjector on
 * it before returning it.
 */
package com.nornerel.well.view.mine;

public final class MineFragment_Factory implements dagger.internal.Factory<MineFragment> {
    private final dagger.MembersInjector<MineFragment> membersInjector;

    public MineFragment_Factory(dagger.MembersInjector<MineFragment> membersInjector) {
        // The assert runs only when assertions are enabled; otherwise a null injector fails at the
        // first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public MineFragment get() {
        MineFragment fragment = new MineFragment();
        membersInjector.injectMembers(fragment);
        return fragment;
    }

    public static dagger.internal.Factory<MineFragment> create(dagger.MembersInjector<MineFragment> membersInjector) {
        return new MineFragment_Factory(membersInjector);
    }
}
