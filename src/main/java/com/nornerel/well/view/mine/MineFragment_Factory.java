package com.nornerel.well.view.mine;

/**
 * Builds a new MineFragment on each get and fills its injected members before returning it.
 */
public final class MineFragment_Factory implements a.a.d<MineFragment> {
    private final a.d<MineFragment> membersInjector;

    public MineFragment_Factory(a.d<MineFragment> membersInjector) {
        // The assert runs only when assertions are enabled, so a null injector can otherwise get
        // through.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public MineFragment get() {
        MineFragment fragment = new MineFragment();
        membersInjector.a(fragment);
        return fragment;
    }

    public static a.a.d<MineFragment> create(a.d<MineFragment> membersInjector) {
        return new MineFragment_Factory(membersInjector);
    }
}
