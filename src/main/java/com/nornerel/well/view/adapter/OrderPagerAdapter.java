/*
 * Supplies five order-list pages for a view pager, titled all, awaiting payment, awaiting
 * shipment, awaiting receipt and awaiting review; each getItem call builds a new fragment.
 */
package com.nornerel.well.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nornerel.well.view.ordermanager.AllOrdersFragment;
import com.nornerel.well.view.ordermanager.WaitCommentFragment;
import com.nornerel.well.view.ordermanager.WaitPayFragment;
import com.nornerel.well.view.ordermanager.WaitReceiveFragment;
import com.nornerel.well.view.ordermanager.WaitSendFragment;

/**
 * Order pages; the order matches the pages 0-4 that MineFragment opens.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"全部", "待支付", "待发货", "待收货", "待评价"};
    /**
     * The page count comes from the caller; titles and getItem cover positions 0 to 4.
     */
    private final int count;

    public OrderPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions follow the title order, and position 4 or any higher one takes the default
        // WaitCommentFragment.
        switch (position) {
            case 0:
                return new AllOrdersFragment();
            case 1:
                return new WaitPayFragment();
            case 2:
                return new WaitSendFragment();
            case 3:
                return new WaitReceiveFragment();
            default:
                return new WaitCommentFragment();
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads from the fixed titles array, so the position must be below five.
        return titles[position];
    }
}
