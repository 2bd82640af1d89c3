package com.nornerel.well.view.active;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;

import static com.nornerel.well.view.recommend.RecommendFragmentTest.openedDetail;
import static com.nornerel.well.view.recommend.RecommendFragmentTest.serverGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ActiveFragmentTest extends AppTestBase {

    @Test
    public void flashSaleAndFreeTasteGoodsOpenTheirDetail() throws Exception {
        MainActivity main = activeTab();
        RecyclerView flash = list(main, 0);
        assertEquals("农家土鸡蛋", name(flash, 0));
        assertEquals("海南香蕉", name(flash, 1));
        flash.getChildAt(1).performClick();
        assertEquals("110/2", openedDetail(main));

        tab(main, 1).performClick(); // 免费试吃
        assertEquals(1, ((ViewPager) active(main).getView().findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView free = list(main, 1);
        assertEquals("每日坚果试吃装", name(free, 0));
        assertEquals("限量20份", text(free, 0, R.id.tastenum));
        free.getChildAt(0).performClick();
        assertEquals("108/3", openedDetail(main));
    }

    @Test
    public void flashSaleCountsDownToEachEndAndAnEndedSaleIsNotTappable() throws Exception {
        serverGoods("110").addProperty("end_time", "" + (System.currentTimeMillis() / 1000 - 60));
        MainActivity main = activeTab();
        RecyclerView flash = list(main, 0);
        String first = text(flash, 0, R.id.flash_time); // 104 ends 2 hours after the seed was loaded (the same second, at the most)
        assertTrue(first, first.matches("距结束 (01:[0-5]\\d:[0-5]\\d|02:00:00)"));
        waitUntil(() -> !text(flash, 0, R.id.flash_time).equals(first));
        assertTrue(text(flash, 0, R.id.flash_time).compareTo(first) < 0);

        assertEquals("活动已经结束", text(flash, 1, R.id.flash_time));
        View ended = flash.getChildAt(1);
        assertFalse(ended.isClickable());
        long t = SystemClock.uptimeMillis(); // a finger's tap
        ended.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ended.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        assertNull(openedDetail(main));
    }

    private MainActivity activeTab() {
        MainActivity main = startMain();
        main.findViewById(R.id.active).performClick();
        settle();
        return main;
    }

    private static ActiveFragment active(MainActivity main) {
        return (ActiveFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static View tab(MainActivity main, int i) {
        TabLayout tabs = (TabLayout) active(main).getView().findViewById(R.id.tablayout);
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
    }

    private static RecyclerView list(MainActivity main, int page) {
        ViewPager pager = (ViewPager) active(main).getView().findViewById(R.id.viewpager);
        Fragment f = active(main).getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
        RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.swipe_target);
        waitUntil(() -> rv.getChildCount() > 0);
        return rv;
    }

    private static String name(RecyclerView rv, int i) {
        return text(rv, i, R.id.goods_name);
    }

    private static String text(RecyclerView rv, int i, int id) {
        return ((TextView) rv.getChildAt(i).findViewById(id)).getText().toString();
    }
}
