/*
 * Shows the activity screen: a title plus a tab strip over a ViewPager whose pages come from
 * ActivityTabAdapter. ActiveFragment$$ViewBinder fills the view fields, initData sets them up, and
 * onDestroyView releases them.
 */
package com.nornerel.well.view.active;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.view.adapter.ActivityTabAdapter;
import com.nornerel.well.view.base.BaseFragment;

import javax.inject.Inject;

/**
 * 活动
 */

public class ActiveFragment extends BaseFragment{

    private static final String TAG = "ActiveFragment";

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tablayout)
    TabLayout tablayout;

    /**
     * The injectable no-argument constructor is what ActiveFragment_Factory calls before injecting
     * members.
     */
    @Inject
    public ActiveFragment(){
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        tv_title.setText(getResources().getString(R.string.active));

        // The 2 is handed to ActivityTabAdapter as its page count; the tab strip
        // below shows one tab per page it reports.
        ActivityTabAdapter adapter = new ActivityTabAdapter(getSupportManager(), 2);

        viewpager.setAdapter(adapter);
        // setupWithViewPager links swipes and tab taps both ways; the next call rebuilds the tabs
        // from the same adapter's page titles.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabsFromPagerAdapter(adapter);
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
        // Runs after super so the fields are nulled last; touching viewpager, tablayout or
        // tv_title after this throws NullPointerException.
        ButterKnife.unbind(this);
    }

}
