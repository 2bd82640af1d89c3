/*
 * Checks the coupon screen, whose three tabs each page a grid of coupons in one state, read as
 * name, amount and condition. A second test holds the io scheduler, so the coupons arrive only
 * after the screen is destroyed, and then requires that none of the three page fragments threw a
 * NullPointerException through RxJava.
 */
package com.nornerel.well.view.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;

public class MyCouponActivityTest extends MineTestBase {

    @Test
    public void usableUsedAndExpiredCouponsEachOnTheirPage() {
        MainActivity main = openMineTab();
        tap(main.findViewById(R.id.mycoupon));
        MyCouponActivity coupons = next(main, MyCouponActivity.class).get();
        TabLayout tabs = (TabLayout) coupons.findViewById(R.id.tablayout);
        ViewPager pages = (ViewPager) coupons.findViewById(R.id.viewpager);
        String[] expected = {"[新人券 ¥10.00 满50.00元可用, 满200减30 ¥30.00 满200.00元可用]", "[水果券 ¥5.00 满30.00元可用]", "[周末券 ¥20.00 满100.00元可用]"};
        for (int i = 0; i < 3; i++) {
            // Selecting the tab and settling lets the pager build page i; the adapter is then
            // asked for the fragment at that position so its grid can be read.
            tabs.getTabAt(i).select();
            settle();
            assertEquals(new String[]{"未使用", "已使用", "已过期"}[i], tabs.getTabAt(i).getText());
            Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, i);
            expect(expected[i], () -> shown((GridView) page.getView().findViewById(R.id.gridview)).toString());
        }
    }

    @Test
    public void couponsThatArriveAfterTheScreenWasLeftTouchNoView() {
        signIn();
        TestScheduler io = new TestScheduler();
        // Io is held before the screen is built, so the coupon requests it starts stay queued
        // until after the destroy below.
        holdIo(io);
        ActivityController<MyCouponActivity> coupons = Robolectric.buildActivity(MyCouponActivity.class).setup();
        settle();
        // the user goes back before the coupons arrive
        coupons.pause().stop().destroy();
        // Running the queued work now delivers results to fragments whose views are already gone.
        io.triggerActions();
        settle();
        assertEquals("[]", nullPointersIn(UseableFragment.class, UsedFragment.class, OverdueFragment.class).toString());
    }

    /**
     * Reads only the grid's current child views, joining the three texts with spaces, as in "水果券
     * ¥5.00 满30.00元可用".
     */
    private static List<String> shown(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            out.add(((TextView) item.findViewById(R.id.coupon_name)).getText() + " " + ((TextView) item.findViewById(R.id.coupon_money)).getText()
                    + " " + ((TextView) item.findViewById(R.id.coupon_condition)).getText());
        }
        return out;
    }
}
