/*
 * Supplies five pre-sale category pages for a view pager, titled fruit, vegetables, meat and
 * poultry, seafood, and grain and oil; getItem creates a new fragment for each position.
 */
package com.nornerel.well.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nornerel.well.view.presell.PreSellType123Fragment;
import com.nornerel.well.view.presell.PreSellType2Fragment;
import com.nornerel.well.view.presell.PreSellType844Fragment;
import com.nornerel.well.view.presell.PreSellType845Fragment;
import com.nornerel.well.view.presell.PreSellType848Fragment;

/**
 * Pre-sale category pages: 844, 845, 848, 2, 123.
 */
public class ProductPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"水果", "蔬菜", "肉禽", "海鲜", "粮油"};
    /**
     * The page count comes from the caller, not from the titles array.
     */
    private final int count;

    public ProductPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Each position pairs with the title at the same index. For example, position 0 is fruit
        // with PreSellType844Fragment and position 3 is seafood with PreSellType2Fragment; 4 and
        // anything higher take the default PreSellType123Fragment.
        switch (position) {
            case 0:
                return new PreSellType844Fragment();
            case 1:
                return new PreSellType845Fragment();
            case 2:
                return new PreSellType848Fragment();
            case 3:
                return new PreSellType2Fragment();
            default:
                return new PreSellType123Fragment();
        }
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
