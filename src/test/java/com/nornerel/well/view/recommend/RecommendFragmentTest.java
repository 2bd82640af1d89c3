package com.nornerel.well.view.recommend;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.view.shopdetail.BaseDetailActivity;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecommendFragmentTest extends AppTestBase {

    @Test
    public void startShowsRecommendTabFilledFromServer() {
        MainActivity main = startMain();
        List<String> shown = texts(main);
        // categories (Goods/goodsCategoryList), the recommend group and a goods group (Index/home)
        assertTrue(shown.toString(), shown.contains("新鲜水果"));
        assertTrue(shown.toString(), shown.contains("热销推荐"));
        assertTrue(shown.toString(), shown.contains("赣南脐橙"));
        // each group once, however many times the page was loaded
        assertEquals(1, shown.stream().filter("热销推荐"::equals).count());
    }

    @Test
    public void signedInUserSeesCartBadgeAndPullToRefreshReloads() throws Exception {
        signIn();
        MainActivity main = startMain();
        TextView badge = (TextView) main.findViewById(R.id.cart_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString()); // the seed cart: 2 boxes of apples

        // The server answers the next load with this name, so the refresh can be told from the
        // first load.
        serverGoods("102").addProperty("goods_name", "赣南脐橙(新果)");
        pull(main.findViewById(R.id.swipetoloadlayout), 400);
        waitUntil(() -> texts(main).contains("赣南脐橙(新果)"));
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("赣南脐橙(新果)"));
        // The old name is gone, so the refresh replaced the goods rather than adding to them.
        assertFalse(shown.contains("赣南脐橙"));
        assertEquals(1, shown.stream().filter("热销推荐"::equals).count());

        int toasts = ShadowToast.shownToastCount();
        server.down(true);
        pull(main.findViewById(R.id.swipetoloadlayout), 400); // a failed refresh shows its error and stops
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        settle();
        // A top of 0 means the failed refresh ended its spinner and the content moved back.
        assertEquals(0, main.findViewById(R.id.swipe_target).getTop());

        server.down(false);
        int failed = ShadowToast.shownToastCount();
        pull(main.findViewById(R.id.swipetoloadlayout), 400);
        main.findViewById(R.id.active).performClick(); // leaves before the page's answer comes
        main.getSupportFragmentManager().executePendingTransactions();
        settle();
        // No new toast: the answer to a page that was left shows nothing.
        assertEquals(failed, ShadowToast.shownToastCount());
    }

    @Test
    public void badgeShowsOnlyForSignedInUserAtMost99AndEmptyGroupIsHidden() throws Exception {
        MainActivity guest = startMain();
        assertEquals(View.INVISIBLE, guest.findViewById(R.id.cart_count).getVisibility());

        signIn();
        ((JsonArray) shop("carts")).get(0).getAsJsonObject().addProperty("goods_num", "150");
        goods().remove("103"); // 时令蔬菜's only goods
        MainActivity main = startMain();
        assertEquals("99", ((TextView) main.findViewById(R.id.cart_count)).getText().toString());
        ViewGroup sections = (ViewGroup) main.findViewById(R.id.recommend_container);
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            String title = ((TextView) section.findViewById(R.id.recommend_title)).getText().toString();
            // In the group with no goods the first child is hidden.
            int gone = ((ViewGroup) section).getChildAt(0).getVisibility();
            assertEquals(title, title.equals("时令蔬菜") ? View.GONE : View.VISIBLE, gone);
        }
        assertEquals(6, sections.getChildCount()); // 热销推荐 + five category groups
    }

    // ---- helpers shared by the tests of the home, ad, category, active and presell screens ----

    /**
     * A finger drag of dy pixels on a SwipeToLoadLayout: down (dy > 0) pulls to refresh, up
     * (dy < 0) loads more. Its content is first scrolled to the end the drag starts from.
     */
    public static void pull(View layout, int dy) {
        View target = layout.findViewById(R.id.swipe_target);
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).scrollToPosition(dy > 0 ? 0 : ((RecyclerView) target).getAdapter().getItemCount() - 1);
        } else {
            target.scrollTo(0, dy > 0 ? 0 : 100000);
        }
        // lets the layout's 200 ms animations of an earlier drag end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Every event shares this down time. The moves come 10 ms apart and the up at 50 ms.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 4; i++) {
            // Four steps of a quarter of dy. For dy = 400 from y = 300 they reach 400, 500, 600
            // and 700, and the up is at 700.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 4f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    /** "goodsId/type" of the goods detail screen that {@code from} started last, or null if none. */
    public static String openedDetail(Activity from) throws Exception {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        // Null when the screen started nothing.
        if (next == null) {
            return null;
        }
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        // Both are static fields, read with no instance.
        return field(BaseDetailActivity.class, null, "goodsId") + "/" + field(BaseDetailActivity.class, null, "goodsType");
    }

    /** A goods of the replacement server's current state (to change what it answers next). */
    public static JsonObject serverGoods(String id) throws Exception {
        return goods().get(id);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, JsonObject> goods() throws Exception {
        return (Map<String, JsonObject>) shop("goods");
    }

    public static Object shop(String name) throws Exception {
        // Reads the server's private shop, then one of its fields. It is the live object, so
        // changing it changes what the server answers next.
        Object shop = field(ShopServer.class, server, "shop");
        return field(shop.getClass(), shop, name);
    }

    private static Object field(Class<?> cls, Object of, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        // The fields are private, so access has to be granted first.
        f.setAccessible(true);
        return f.get(of);
    }
}
