/*
 * Supplies the fragments and tab titles for a two-page view pager; getItem creates a new fragment
 * for each position, and titles come from a fixed array.
 */
package com.nornerel.well.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nornerel.well.view.active.FlashSaleFragment;
import com.nornerel.well.view.active.FreeTasteFragment;

/**
 * Pages of the active tab: flash sale, then free tasting.
 */
public class ActivityTabAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"限时秒杀", "免费试吃"};
    /**
     * The page count comes from the caller, not from the titles array.
     */
    private final int count;

    public ActivityTabAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets FreeTasteFragment.
        return position == 0 ? new FlashSaleFragment() : new FreeTasteFragment();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
