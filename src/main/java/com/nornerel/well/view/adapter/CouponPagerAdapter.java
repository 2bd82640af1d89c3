/*
 * Feeds a view pager three coupon list pages with matching titles; getItem builds a new fragment
 * for each position.
 */
package com.nornerel.well.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nornerel.well.view.mine.OverdueFragment;
import com.nornerel.well.view.mine.UseableFragment;
import com.nornerel.well.view.mine.UsedFragment;

/**
 * Coupon pages: usable, used, expired.
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"未使用", "已使用", "已过期"};
    private final int count;

    public CouponPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        // The page count is passed in by the caller; the titles array has three entries.
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position from 2 up falls to the default branch and gets OverdueFragment.
        switch (position) {
            case 0:
                return new UseableFragment();
            case 1:
                return new UsedFragment();
            default:
                return new OverdueFragment();
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be between 0 and 2 to index the titles array.
        return titles[position];
    }
}
