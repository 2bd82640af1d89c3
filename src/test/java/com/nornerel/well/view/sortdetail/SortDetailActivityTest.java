/*
 * Tests the category goods screen, reached from the category list and from the home sections'
 * "more" buttons. The tests cover paging by pulling up, refreshing by pulling down, tapping
 * through to a goods detail, a 500 ms guard against repeated taps, recovery after a failed first
 * page, and offline listing of a category opened before. The private open, grid and names helpers
 * build SortDetailActivity from main's recorded intent, wait until its grid has rows, and read the
 * goods names from those rows in order.
 */
package com.nornerel.well.view.sortdetail;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.nornerel.well.view.recommend.RecommendFragmentTest.openedDetail;
import static com.nornerel.well.view.recommend.RecommendFragmentTest.pull;
import static com.nornerel.well.view.recommend.RecommendFragmentTest.serverGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SortDetailActivityTest extends AppTestBase {

    @Test
    public void categoryTapListsItsGoodsPageByPageAndGoodsTapOpensDetail() throws Exception {
        MainActivity main = startMain();
        RecyclerView categories = (RecyclerView) main.findViewById(R.id.recyclerview);
        categories.getChildAt(0).findViewById(R.id.sort_img).performClick(); // 新鲜水果
        SortDetailActivity sort = open(main);
        assertEquals("新鲜水果", ((TextView) sort.findViewById(R.id.text_title)).getText().toString());
        assertEquals(Arrays.asList("红富士苹果", "赣南脐橙", "徐香猕猴桃", "海南香蕉"), names(sort));

        View layout = sort.findViewById(R.id.swipetoloadlayout);
        // A negative distance pulls up to load the next page; a positive one, as below, pulls down
        // to refresh.
        pull(layout, -400); // load more: page 2
        waitUntil(() -> names(sort).size() == 5);
        assertEquals("巨峰葡萄", names(sort).get(4));
        // Page 3 comes back empty, so the toast shows and the grid keeps its five goods.
        pull(layout, -400); // page 3 is empty
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(5, names(sort).size());
        // The server's goods 101 is renamed, so the refresh must show page 1 as it is now, not as
        // it was cached.
        serverGoods("101").addProperty("goods_name", "烟台红富士");
        pull(layout, 400); // refresh: page 1 again, as the server lists it now
        // Refreshing drops page 2, taking the grid back from 5 goods to 4.
        waitUntil(() -> names(sort).size() == 4);
        assertEquals(Arrays.asList("烟台红富士", "赣南脐橙", "徐香猕猴桃", "海南香蕉"), names(sort));

        grid(sort).getChildAt(1).findViewById(R.id.sort_img).performClick();
        // The second goods, 102, opens its detail with type 0 from this screen.
        assertEquals("102/0", openedDetail(sort));
    }

    @Test
    public void groupMoreOpensItsCategoryOnceIn500ms() {
        MainActivity main = startMain();
        ViewGroup sections = (ViewGroup) main.findViewById(R.id.recommend_container);
        View more = sections.getChildAt(3).findViewById(R.id.more); // 热销推荐, 新鲜水果, 时令蔬菜, 肉禽蛋品
        // The second tap comes straight after the first, inside the 500 ms window.
        more.performClick();
        more.performClick();
        SortDetailActivity sort = open(main);
        // open() took the first started intent, and no second one follows it, so the repeated tap
        // started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("肉禽蛋品", ((TextView) sort.findViewById(R.id.text_title)).getText().toString());
        assertEquals(Arrays.asList("农家土鸡蛋", "黑猪五花肉"), names(sort));

        settle(); // more than 500 ms later
        more.performClick();
        assertEquals(SortDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the recommend group has no "more"
        assertEquals(View.INVISIBLE, sections.getChildAt(0).findViewById(R.id.more).getVisibility());
    }

    @Test
    public void loadMoreAfterAFailedFirstPageListsTheGoods() {
        MainActivity main = startMain();
        RecyclerView categories = (RecyclerView) main.findViewById(R.id.recyclerview);
        // Taking the server down makes the first page fail while the category screen opens.
        server.down(true);
        categories.getChildAt(0).findViewById(R.id.sort_img).performClick(); // 新鲜水果
        SortDetailActivity sort = Robolectric.buildActivity(SortDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        server.down(false);
        // With the server back up, pulling up after the failed first page lists page 1, not page
        // 2.
        pull(sort.findViewById(R.id.swipetoloadlayout), -400);
        waitUntil(() -> grid(sort).getChildCount() > 0);
        assertEquals(Arrays.asList("红富士苹果", "赣南脐橙", "徐香猕猴桃", "海南香蕉"), names(sort));
    }

    @Test
    public void aCategoryOpenedBeforeListsItsGoodsFromTheCacheOffline() {
        MainActivity main = startMain();
        RecyclerView categories = (RecyclerView) main.findViewById(R.id.recyclerview);
        categories.getChildAt(0).findViewById(R.id.sort_img).performClick(); // 新鲜水果
        open(main);
        // From here the screen can only list goods from what was stored when the category was
        // first opened.
        server.down(true); // from here no goods come from the network
        List<String> fruit = Arrays.asList("红富士苹果", "赣南脐橙", "徐香猕猴桃", "海南香蕉");
        shadowOf((ConnectivityManager) main.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        settle();
        categories.getChildAt(0).findViewById(R.id.sort_img).performClick(); // offline
        assertEquals(fruit, names(open(main)));
    }

    private SortDetailActivity open(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SortDetailActivity.class.getName(), next.getComponent().getClassName());
        SortDetailActivity sort = Robolectric.buildActivity(SortDetailActivity.class, next).setup().get();
        // Rows exist only once the adapter is set and the grid has laid them out, so both are
        // waited for.
        waitUntil(() -> grid(sort).getAdapter() != null && grid(sort).getChildCount() > 0);
        return sort;
    }

    private static GridView grid(SortDetailActivity sort) {
        return (GridView) sort.findViewById(R.id.detail_gridview);
    }

    private static List<String> names(SortDetailActivity sort) {
        List<String> out = new ArrayList<>();
        // Reads the grid's child views, which are only the rows laid out, not every item the
        // adapter holds.
        for (int i = 0; i < grid(sort).getChildCount(); i++) {
            out.add(((TextView) grid(sort).getChildAt(i).findViewById(R.id.sort_name)).getText().toString());
        }
        return out;
    }
}
