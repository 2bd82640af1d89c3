package com.nornerel.well.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base page: inflates and binds the layout, runs initView then initData, and each time a ViewPager
 * makes it the current page with its view in place calls onVisible, tryLazyLoad and
 * onVisibilityChanged.
 */
public abstract class BaseFragment extends Fragment {

    private boolean viewCreated;
    private boolean shownInPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // initView and initData run on every view creation, before onViewCreated and before any
        // onShown.
        initView();
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Covers a visible hint that arrived before the view existed; the deferred show happens
        // here.
        if (shownInPager) {
            onShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored even when there is no view yet, so onViewCreated can replay it.
        shownInPager = isVisibleToUser;
        if (isVisibleToUser && viewCreated) {
            onShown();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that a visibility hint during teardown does not call onShown without a
        // view.
        viewCreated = false;
        onReleaseResources();
        super.onDestroyView();
    }

    private void onShown() {
        onVisible();
        tryLazyLoad();
        onVisibilityChanged();
    }

    public void tryLazyLoad() {
        // Runs on every showing; nothing here limits it to the first load.
        lazyLoad();
    }

    protected void onVisibilityChanged() {
    }

    /**
     * Pull to refresh for the pages that implement OnRefreshListener without their own onRefresh
     * (RecommendFragment): runs their tryLazyLoad again.
     */
    public void onRefresh() {
        tryLazyLoad();
    }

    protected FragmentManager getSupportManager() {
        return getChildFragmentManager();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void lazyLoad();

    protected abstract void onVisible();

    protected abstract void onReleaseResources();
}
