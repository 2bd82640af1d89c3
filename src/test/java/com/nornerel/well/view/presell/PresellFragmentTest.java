/*
 * Exercises the main screen's presell tab: its category tabs and the goods list on each tab's
 * ViewPager page. Each page's fragment is looked up by the tag FragmentPagerAdapter gives it,
 * "android:switcher:<pager id>:<position>". Tests change the test server's goods through
 * RecommendFragmentTest's serverGoods before or during a run. They then drive loading with its
 * pull helper, where a drag down refreshes and a drag up loads more. list waits until rows exist,
 * so names always reads a page that has laid out its rows.
 */
package com.nornerel.well.view.presell;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.nornerel.well.view.recommend.RecommendFragmentTest.openedDetail;
import static com.nornerel.well.view.recommend.RecommendFragmentTest.pull;
import static com.nornerel.well.view.recommend.RecommendFragmentTest.serverGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PresellFragmentTest extends AppTestBase {

    @Test
    public void eachCategoryTabListsItsPresellGoodsAndTapOpensPresellDetail() throws Exception {
        MainActivity main = presellTab();
        String[] tabs = {"水果", "蔬菜", "肉禽", "海鲜", "粮油"};
        String[] goods = {"赣南脐橙", "有机西兰花", "黑猪五花肉", "阳澄湖大闸蟹", "东北五常大米"};
        TabLayout tabLayout = (TabLayout) presell(main).getView().findViewById(R.id.tablayout);
        // The tab views are children of the TabLayout's first child, and tab i must select page i,
        // whose list holds exactly that category's one presell goods.
        for (int i = 0; i < 5; i++) {
            ViewGroup tab = (ViewGroup) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            tab.performClick();
            settle();
            assertEquals(tabs[i], tabLayout.getTabAt(i).getText().toString());
            assertEquals(Arrays.asList(goods[i]), names(list(main, i)));
        }
        // openedDetail reads the detail screen's static goodsId and goodsType, which here must be
        // 107 and 1 for the 海鲜 row.
        list(main, 3).getChildAt(0).performClick();
        assertEquals("107/1", openedDetail(main));
    }

    @Test
    public void loadMoreAddsTheNextPageUntilAnEmptyOneAndRefreshReloads() throws Exception {
        for (String id : new String[]{"101", "109", "110", "111"}) {
            serverGoods(id).addProperty("min_order", "1"); // 新鲜水果 now has 5 presell goods, 4 a page
        }
        MainActivity main = presellTab();
        // Page 0 shows four goods, the first page of the five.
        RecyclerView rv = list(main, 0);
        assertEquals(Arrays.asList("红富士苹果", "赣南脐橙", "徐香猕猴桃", "海南香蕉"), names(rv));
        // A 400 px drag up loads more and appends the fifth goods.
        pull((android.view.View) rv.getParent(), -400);
        waitUntil(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals(5, rv.getAdapter().getItemCount());
        // The next page is empty, so the toast comes and the count stays at 5.
        pull((android.view.View) rv.getParent(), -400);
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(5, rv.getAdapter().getItemCount());
        // The last child is the appended fifth goods, id 111.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        assertEquals("111/1", openedDetail(main));

        // Only the server's copy is renamed, so the new name can show only after a fresh request.
        serverGoods("101").addProperty("goods_name", "烟台红富士");
        pull((android.view.View) rv.getParent(), 400); // the refresh reloads the page
        waitUntil(() -> names(rv).contains("烟台红富士"));
        assertEquals("烟台红富士", names(rv).get(0));
    }

    @Test
    public void aFailedLoadShowsItsErrorAndEndsTheSpinnerAndLoadMoreThenAddsThePage() {
        MainActivity main = presellTab();
        RecyclerView rv = list(main, 0);
        server.down(true);
        pull((android.view.View) rv.getParent(), 400); // the refresh's first page fails
        // shownToastCount counts the toasts shown so far in the test, so the failed refresh makes
        // it 1.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        settle();
        // A top of 0 means the refresh header has retracted and the spinner has ended despite the
        // failure.
        assertEquals(0, rv.getTop());
        pull((android.view.View) rv.getParent(), -400); // and so does the next one
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        settle();
        // The failed load-more also retracts its footer, bringing the list back to top 0.
        assertEquals(0, rv.getTop());

        server.down(false);
        pull((android.view.View) rv.getParent(), -400);
        waitUntil(() -> rv.getChildCount() > 0);
        // The successful load shows only 赣南脐橙, the category's one presell goods by default, and no
        // further error toast follows.
        assertEquals(Arrays.asList("赣南脐橙"), names(rv));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyViewUntilAReloadFindsGoods() throws Exception {
        serverGoods("102").remove("min_order"); // 水果 has no presell goods
        MainActivity main = presellTab();
        PreBaseFragment fruit = page(main, 0);
        // With no goods, the list layout is GONE and the empty text is shown instead.
        assertEquals(android.view.View.GONE, fruit.getView().findViewById(R.id.swipetoloadlayout).getVisibility());
        assertTrue(texts(main).contains("暂无数据"));
        fruit.reloadPage("844"); // empty again
        settle();
        assertTrue(texts(main).contains("暂无数据"));

        // min_order makes 102 presell again, so reloadPage must swap the empty view back for the
        // list.
        serverGoods("102").addProperty("min_order", "5");
        fruit.reloadPage("844");
        assertEquals(Arrays.asList("赣南脐橙"), names(list(main, 0)));
        assertFalse(texts(main).contains("暂无数据"));

        serverGoods("102").remove("min_order");
        fruit.reloadPage("844");
        main.findViewById(R.id.active).performClick(); // leaves before the empty answer comes
        main.getSupportFragmentManager().executePendingTransactions();
        settle();
        // No toast may come, since the empty answer arrives only after the tab has changed.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * The fragment is found by its pager tag, and the result is null when that page has not been
     * created.
     */
    private static PreBaseFragment page(MainActivity main, int page) {
        return (PreBaseFragment) presell(main).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
    }

    private MainActivity presellTab() {
        MainActivity main = startMain();
        main.findViewById(R.id.precell).performClick();
        settle();
        return main;
    }

    private static PresellFragment presell(MainActivity main) {
        return (PresellFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Returns only once the page shows at least one row, and the view lookup assumes the page's
     * fragment exists.
     */
    private static RecyclerView list(MainActivity main, int page) {
        int pager = R.id.viewpager;
        RecyclerView rv = (RecyclerView) presell(main).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + page).getView().findViewById(R.id.swipe_target);
        waitUntil(() -> rv.getChildCount() > 0);
        return rv;
    }

    /**
     * Reads only attached child views, so goods scrolled off screen are not included.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.goods_name)).getText().toString());
        }
        return out;
    }
}
