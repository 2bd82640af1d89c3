/*
 * Presale screen that sets its title from a string resource and fills a tabbed pager from a
 * ProductPagerAdapter built with the value 5. The tab layout mirrors the pager's pages and follows
 * its selection.
 */
package com.nornerel.well.view.presell;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.view.adapter.ProductPagerAdapter;
import com.nornerel.well.view.base.BaseFragment;

import javax.inject.Inject;

public class PresellFragment extends BaseFragment {


    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Inject
    public PresellFragment() {}

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        tv_title.setText(getResources().getString(R.string.presalepage));
        ProductPagerAdapter adapter = new ProductPagerAdapter(getSupportManager(), 5);
        viewpager.setAdapter(adapter);
        // After this pairing, the tabs follow the pager's page titles and current page.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_presell;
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

    /**
     * Passes type through the arguments Bundle under the key "type", so it survives fragment
     * re-creation.
     */
    public static PresellFragment newInstance(int type) {
        PresellFragment f = new PresellFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base teardown.
        ButterKnife.unbind(this);
    }

}
