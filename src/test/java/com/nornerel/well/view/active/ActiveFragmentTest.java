/*
 * Robolectric tests of MainActivity's active tab, a ViewPager holding a flash-sale page and a
 * free-taste page, each a RecyclerView inside a pull-to-refresh parent. Goods are changed on the
 * test server with serverGoods before the screen loads them. Most tests then open the tab through
 * activeTab, find a page by its pager fragment tag in page, and read rows through list and text.
 * Time-based checks wait on the wall clock through waitUntil and pass.
 */
package com.nornerel.well.view.active;

import android.graphics.drawable.ColorDrawable;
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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.nornerel.well.view.recommend.RecommendFragmentTest.goods;
import static com.nornerel.well.view.recommend.RecommendFragmentTest.openedDetail;
import static com.nornerel.well.view.recommend.RecommendFragmentTest.pull;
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

        // The tab click has to move the pager before list(main, 1) waits for rows on the
        // free-taste page.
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
        // End time is in Unix seconds; one minute in the past makes goods 110 an ended sale. It
        // has to be set before activeTab loads the list.
        serverGoods("110").addProperty("end_time", "" + (System.currentTimeMillis() / 1000 - 60));
        MainActivity main = activeTab();
        RecyclerView flash = list(main, 0);
        String first = text(flash, 0, R.id.flash_time); // 104 ends 2 hours after the seed was loaded (the same second, at the most)
        // With two hours left the text reads 02:00:00 within the first second and 01:59:59 or less
        // after that, which is all the pattern allows.
        assertTrue(first, first.matches("距结束 (01:[0-5]\\d:[0-5]\\d|02:00:00)"));
        waitUntil(() -> !text(flash, 0, R.id.flash_time).equals(first));
        // Both strings have the same fixed width, so a string compare below zero means the time
        // went down, e.g. 01:59:59 after 02:00:00.
        assertTrue(text(flash, 0, R.id.flash_time).compareTo(first) < 0);

        assertEquals("活动已经结束", text(flash, 1, R.id.flash_time));
        View ended = flash.getChildAt(1);
        assertFalse(ended.isClickable());
        // A real DOWN and UP pair is sent instead of performClick, because performClick runs a
        // click listener even on a view that is not clickable.
        long t = SystemClock.uptimeMillis(); // a finger's tap
        ended.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ended.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        assertNull(openedDetail(main));
    }

    @Test
    public void recycledRowsShowTheirOwnSaleAndCountdownsStopWhenTheTabIsLeft() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        for (String id : goods().keySet()) { // twelve sales: the first six on, the last six ended
            serverGoods(id).addProperty("flash_price", "1.00");
            // Ids compare as strings, so ids below "107" end an hour from now and the rest ended a
            // minute ago, e.g. 106 is on sale and 107 has ended.
            serverGoods(id).addProperty("end_time", "" + (now + (id.compareTo("107") < 0 ? 3600 : -60)));
        }
        MainActivity main = activeTab();
        RecyclerView flash = list(main, 0);
        for (int i = 0; i < 5; i++) {
            flash.scrollBy(0, 100); // the ended rows reuse the holders of the rows on sale
        }
        settle();
        // A countdown still tied to a recycled holder would tick during these 1.5 s and overwrite
        // the ended text.
        pass(1500);
        for (int i = 0; i < flash.getChildCount(); i++) {
            assertEquals("活动已经结束", text(flash, i, R.id.flash_time));
        }
        for (int i = 0; i < 5; i++) {
            flash.scrollBy(0, -100); // and back
        }
        settle();
        for (int i = 0; i < flash.getChildCount(); i++) {
            View sale = flash.getChildAt(i).findViewById(R.id.flash_sale);
            assertTrue(sale.getBackground() instanceof ColorDrawable); // not the ended sale's gray
        }
        TextView time = (TextView) flash.getChildAt(0).findViewById(R.id.flash_time);
        // Leaves the active tab. The time text captured afterwards must stay the same across 1.5 s
        // of wall time.
        main.findViewById(R.id.precell).performClick();
        settle();
        String left = time.getText().toString();
        pass(1500);
        assertEquals(left, time.getText().toString());
    }

    @Test
    public void aFailedRefreshShowsItsErrorAndALateAnswerAfterLeavingIsDropped() {
        MainActivity main = activeTab();
        RecyclerView flash = list(main, 0), free = list(main, 1);
        server.down(true);
        // Each pull drags a list's parent 400 px down to start a refresh that fails while the
        // server is down; the wait expects one toast per page.
        pull((View) flash.getParent(), 400);
        pull((View) free.getParent(), 400);
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        settle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, flash.getTop()); // both spinners stopped
        assertEquals(0, free.getTop());

        server.down(false);
        ((FlashSaleFragment) page(main, 0)).onRefresh();
        ((FreeTasteFragment) page(main, 1)).onRefresh();
        main.findViewById(R.id.precell).performClick(); // leaves before the answers come
        main.getSupportFragmentManager().executePendingTransactions();
        settle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void anEmptyFlashSaleListShowsAgainWhenAResumeFindsSales() throws Exception {
        // Goods 104 and 110 fill the first two flash rows in the other tests. Without flash_price
        // here, the list loads empty and shows 暂无数据.
        serverGoods("104").remove("flash_price");
        serverGoods("110").remove("flash_price");
        // Built here rather than through startMain to keep the controller, which pause and resume
        // need below.
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = started.get();
        main.findViewById(R.id.active).performClick();
        settle();
        assertTrue(texts(main).contains("暂无数据"));
        serverGoods("104").addProperty("flash_price", "19.90");
        // The resume is what fetches the list again, now that 104 has a flash price.
        started.pause().resume();
        RecyclerView flash = list(main, 0);
        assertEquals(View.VISIBLE, ((View) flash.getParent()).getVisibility());
        assertEquals("农家土鸡蛋", name(flash, 0));
        assertFalse(texts(main).contains("暂无数据"));
    }

    /**
     * Waits until ms milliseconds of wall-clock time have passed, using a deadline taken once at
     * the start.
     */
    private static void pass(long ms) {
        long until = System.currentTimeMillis() + ms;
        waitUntil(() -> System.currentTimeMillis() > until);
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

    /**
     * TabLayout's first child is the strip holding one view per tab, so child i is the view of tab
     * i.
     */
    private static View tab(MainActivity main, int i) {
        TabLayout tabs = (TabLayout) active(main).getView().findViewById(R.id.tablayout);
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
    }

    /**
     * The tag has the form FragmentPagerAdapter gives its pages, android:switcher:<pager
     * id>:<position>. It is looked up in ActiveFragment's child manager and returns null for a
     * page not created yet.
     */
    private static Fragment page(MainActivity main, int page) {
        ViewPager pager = (ViewPager) active(main).getView().findViewById(R.id.viewpager);
        return active(main).getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
    }

    private static RecyclerView list(MainActivity main, int page) {
        RecyclerView rv = (RecyclerView) page(main, page).getView().findViewById(R.id.swipe_target);
        // Waits until at least one row is bound, so callers can read child 0 right away.
        waitUntil(() -> rv.getChildCount() > 0);
        return rv;
    }

    private static String name(RecyclerView rv, int i) {
        return text(rv, i, R.id.goods_name);
    }

    private static String text(RecyclerView rv, int i, int id) {
        // Child i is the i-th attached row view, which is not adapter position i once the list has
        // scrolled.
        return ((TextView) rv.getChildAt(i).findViewById(id)).getText().toString();
    }
}
