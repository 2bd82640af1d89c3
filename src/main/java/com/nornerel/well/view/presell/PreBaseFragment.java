/*
 * Shows one category of presale items in a two-column grid with pull-to-refresh and load-more, and
 * swaps in an empty view when the adapter reports no items. initData wires the swipe listeners and
 * loads the category in categoryId. A refresh reloads that category, and load-more asks the
 * current adapter for its next page. Each load builds a new adapter whose onLoadFinished callback
 * stops both swipe indicators. Subclasses override loadPage to substitute their own category.
 */
package com.nornerel.well.view.presell;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.view.adapter.PreSeleAdapter;
import com.nornerel.well.view.base.BaseFragment;
import com.nornerel.well.widget.swipetoloadlayout.OnLoadMoreListener;
import com.nornerel.well.widget.swipetoloadlayout.OnRefreshListener;
import com.nornerel.well.widget.swipetoloadlayout.SwipeToLoadLayout;

public class PreBaseFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerview;
    @Bind(R.id.swipetoloadlayout)
    SwipeToLoadLayout swipetoloadlayout;
    @Bind(R.id.emptyview)
    ViewStub emptyview;


    private PreSeleAdapter adapter;

    /**
     * Default category, which onRefresh reloads. Subclasses declare their own field of the same
     * name, which hides this one rather than replacing it.
     */
    String categoryId="844";

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        swipetoloadlayout.setOnRefreshListener(this);
        swipetoloadlayout.setOnLoadMoreListener(this);
        GridLayoutManager g = new GridLayoutManager(getActivity(), 2);
        recyclerview.setLayoutManager(g);
        // The views must already be bound here, since loadPage touches all three.
        loadPage(categoryId);
    }

    public void reloadPage(String category) {
        loadPage(category);
    }

    /**
     * Builds a fresh adapter each call, replacing the previous one and its paging state; the list
     * shows again in place of an earlier empty view.
     */
    protected void loadPage(String category) {
        recyclerview.setVisibility(View.VISIBLE);
        swipetoloadlayout.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        adapter = new PreSeleAdapter(getActivity(), category) {
            @Override
            protected void onEmpty() {
                // The bound views are null once onDestroyView has run.
                if (recyclerview == null) {
                    return;
                }
                recyclerview.setVisibility(View.GONE);
                swipetoloadlayout.setVisibility(View.GONE);
                // ViewStub inflates itself on first show and reuses the inflated view afterwards
                emptyview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFinished() {
                if (swipetoloadlayout != null) {
                    swipetoloadlayout.setRefreshing(false);
                    swipetoloadlayout.setLoadingMore(false);
                }
            }
        };
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onReleaseResources() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which the null checks in the adapter callbacks rely on.
        ButterKnife.unbind(this);
    }
    @Override
    public void onLoadMore() {
        // Requires initData to have run; before that, adapter is still null.
        adapter.loadNextPage();
    }
    @Override
    public void onRefresh() {
        reloadPage(categoryId);
    }
    @Override
    public void tryLazyLoad() {
        // Only stops the refresh and load-more indicators through the current adapter; it loads
        // nothing.
        adapter.onLoadFinished();
    }



}
