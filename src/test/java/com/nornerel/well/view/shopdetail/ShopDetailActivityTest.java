/*
 * Drives the goods detail screen end to end under Robolectric, against the test server's seeded
 * goods, cart and collect state. Static helpers lay views out, find views by their text, tap and
 * settle, and build the last started activity from its intent, so a test can carry on in the next
 * screen. open() goes through the home screen and BaseDetailActivity.launch, so each detail is
 * reached by the same path the app uses. pickSpecs must run before typeNumber, because the number
 * dialog is opened from the spec popup that pickSpecs returns. Tests then check the prices,
 * counts, toasts and started intents that each action produces.
 */
package com.nornerel.well.view.shopdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.IndexHolder;
import com.nornerel.well.view.login.LoginActivity;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.view.order.ConfirmOrderActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail (ShopDetailActivity): the goods, spec and price, cart, collect, share, comments, buy now. */
public class ShopDetailActivityTest extends AppTestBase {

    /** Lays the view tree out on a 480 px wide screen, so list items exist. */
    static void layout(View v) {
        // Width is fixed at exactly 480 while height is unspecified, so each child takes its
        // natural height and lists create all their rows instead of clipping them to a screen.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Uses the height from the measure pass above; laying out without measuring first would
        // place views at zero size.
        v.layout(0, 0, 480, v.getMeasuredHeight());
    }

    /** The first view under root that shows this text. */
    static View withText(View root, String text) {
        // Depth-first and pre-order: a TextView whose whole text equals the search text is
        // returned before any of its siblings or later subtrees are searched.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        // Returns null when nothing matches; callers call getParent() on the result at once, so a
        // missing text fails the test at that step.
        return null;
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, or NullPointerException if root
        // has no view with this id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searches the whole window from the decor view, so ids in the title bar and the bottom
        // bar are found as well.
        return text(a.getWindow().getDecorView(), id);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // settle() follows every tap, so the click's queued work has run before the caller
        // asserts.
        settle();
    }

    /** The screen the activity started last, built as Android builds it. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Null if nothing was started since the last read, and the next line then throws; a wrong
        // target fails the assertion on the class name.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the new activity reads the same intent extras
        // a real launch would give it.
        T a = Robolectric.buildActivity(cls, next).setup().get();
        settle();
        return a;
    }

    /** The detail of a goods, opened from the home screen as the app's adapters open it. */
    ShopDetailActivity open(String id, int type) {
        MainActivity main = startMain();
        BaseDetailActivity.launch(main, id, type);
        return next(main, ShopDetailActivity.class);
    }

    /** Taps the spec row, then the spec tags with these texts in the popup it opens. */
    static View pickSpecs(ShopDetailActivity detail, String... specs) {
        // The spec row opens a PopupWindow that is not in the activity's view tree, so it is found
        // through the application shadow's latest popup.
        tap(detail, R.id.scaleselect);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Tags are clicked in the order given, each followed by settle; with no texts only the
        // popup opens.
        for (String s : specs) {
            ((View) withText(pop.getContentView(), s).getParent()).performClick();
            settle();
        }
        return pop.getContentView();
    }

    /** Types this number in the number dialog that the popup's number opens. */
    static void typeNumber(ShopDetailActivity detail, View pop, String number) {
        // The popup's number opens a dialog fragment tagged "dailog", whose view holds the input
        // and the confirm button.
        pop.findViewById(R.id.good_number).performClick();
        settle();
        View dialog = detail.getSupportFragmentManager().findFragmentByTag("dailog").getView();
        ((TextView) dialog.findViewById(R.id.number)).setText(number);
        dialog.findViewById(R.id.sure).performClick();
        settle();
    }

    @Test
    public void homeGoodsOpensItsDetail() {
        signIn();
        MainActivity main = startMain();
        View home = main.findViewById(R.id.recommend_container);
        // Laying out the home container first creates its list rows; the click goes to the parent
        // of the name text, which is the clickable row.
        layout(home);
        ((View) withText(home, "红富士苹果").getParent()).performClick();
        ShopDetailActivity detail = next(main, ShopDetailActivity.class);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("红富士苹果", "山东烟台, 脆甜多汁",
                "¥39.90/箱", "1箱起", "¥37.90/箱", "10箱起", "¥35.90/箱", "50箱起", "很甜, 包装完好", "加入购物车", "立即购买")));
        // The seeded goods 101 has two banner images.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.convenientBanner)).getAdapter().getCount());
        assertEquals(server.baseUrl() + "index.php/Mobile/Goods/goodsInfo_down/id/101.html",
                shadowOf((WebView) detail.findViewById(R.id.sv_webview)).getLastLoadedUrl());
        assertEquals("2", text(detail, R.id.cart_count)); // the seed user's cart, counted on the home screen
    }

    @Test
    public void pullingUpAtTheEndShowsTheDetailPage() {
        ShopDetailActivity detail = open("101", 0);
        View container = detail.findViewById(R.id.scrollviewcontainer), goods = detail.findViewById(R.id.scrollView);
        assertEquals(0, goods.getTop());
        // Scrolling far past the content stops at the bottom, so the drag below starts at the
        // goods' end.
        goods.scrollTo(0, 10000); // at the end of the goods
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position: down at 600, moves to 300 and 100, then up,
        // which is a 500 px upward drag at x 100.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        // All events share down time and event time t and go to the container, which decides
        // whether the drag moves the goods view away.
        for (int[] m : moves) container.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
        settle();
        // A bottom of 0 means the goods view now lies fully above the container's top.
        assertEquals(0, goods.getBottom()); // the goods went up: the web page under them fills the screen
        assertEquals("商品详情", text(detail, R.id.text_title));
    }

    @Test
    public void eachTypeShowsItsOwnParts() {
        List<String> presell = texts(open("102", 1));
        assertTrue(presell.toString(), presell.containsAll(Arrays.asList("预|", "起订量：5箱", "预计发货时间：15天", "¥46.00/箱", "加入购物车")));
        ShopDetailActivity flash = open("104", 2);
        assertTrue(texts(flash).toString(), texts(flash).containsAll(Arrays.asList("抢|", "¥19.90", "每人限购2件", "立即抢购")));
        // The pattern accepts any remaining time from 01:50:00 to 01:59:59, not one exact value,
        // so clock drift during the run does not fail it.
        assertTrue(text(flash, R.id.end_time), text(flash, R.id.end_time).matches("距结束 01:5\\d:\\d\\d"));
        // The flash type hides the cart bar, leaving only the grab button.
        assertEquals(View.GONE, flash.findViewById(R.id.cart_bottombar).getVisibility());
        List<String> free = texts(open("108", 3));
        assertTrue(free.toString(), free.containsAll(Arrays.asList("免|", "每人限购1件", "剩余20份", "需要支付邮费：¥8.00", "马上试吃")));
    }

    @Test
    public void choosingSpecsAndNumberShowsTheirPrice() {
        signIn();
        ShopDetailActivity detail = open("101", 0);
        View pop = pickSpecs(detail, "2.5kg", "陕西");
        // After both groups are picked, price and stock come from the 2.5kg and 陕西 combination:
        // 36.90 each, 20 in stock.
        assertEquals("¥36.90", text(pop, R.id.goods_price));
        assertEquals("库存:20个", text(pop, R.id.store));
        assertEquals("已选择 2.5kg,陕西", text(pop, R.id.checked_spec));
        assertEquals("已选择 2.5kg,陕西,1个", text(detail, R.id.tv_spec));
        // the number, typed in the number dialog: 10 boxes cost the second level's price
        typeNumber(detail, pop, "10");
        assertEquals("10", text(pop, R.id.good_number));
        assertEquals("¥34.90", text(pop, R.id.goods_price));
        assertEquals("已选择 2.5kg,陕西,10个", text(detail, R.id.tv_spec));
        // more than the stock of 20 orders the stock
        typeNumber(detail, pop, "30");
        assertEquals("已经达到库存或限购数量", ShadowToast.getTextOfLatestToast());
        // Asking for 30 against a stock of 20 shows the toast and sets the number to 20 instead of
        // keeping the earlier 10.
        assertEquals("20", text(pop, R.id.good_number));
        assertEquals("已选择 2.5kg,陕西,20个", text(detail, R.id.tv_spec));
        tap(detail, R.id.buy);
        // Buy now carries the clamped number of 20 into the confirm screen.
        assertTrue(texts(next(detail, ConfirmOrderActivity.class)).contains("x20个"));
    }

    @Test
    public void numberTypedBeforeTheSpecOfOneSpecGroup() {
        signIn();
        ShopDetailActivity detail = open("109", 0);
        // No tags are picked, so only the popup opens and the number is typed before any spec is
        // chosen.
        View pop = pickSpecs(detail);
        typeNumber(detail, pop, "3");
        assertEquals("3", text(pop, R.id.good_number));
        ((View) withText(pop, "12个").getParent()).performClick();
        settle();
        // Both the spec picked afterwards and the earlier number 3 appear, so picking a spec kept
        // the typed number.
        assertEquals("已选择 12个,3个", text(detail, R.id.tv_spec));
    }

    @Test
    public void eachScreenKeepsItsOwnGoods() {
        signIn();
        MainActivity main = startMain();
        BaseDetailActivity.launch(main, "102", 1);
        // Built from main's recorded intent instead of through open(), so the test keeps the
        // controller to pause, stop and later resume this screen.
        ActivityController<ShopDetailActivity> presell = Robolectric.buildActivity(ShopDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        // The pause, stop, restart, start and resume sequence below follows a screen that is
        // covered by another and then shown again.
        presell.pause().stop();
        open("101", 0); // another goods opened over it, e.g. from its cart, then left
        presell.restart().start().resume();
        // The number starts at 5, the presell goods' minimum order; a normal goods would start at
        // 1.
        pickSpecs(presell.get(), "5kg"); // its own goods' price, for its minimum order
        assertEquals("已选择 5kg,5个", text(presell.get(), R.id.tv_spec));
    }

    @Test
    public void aClosedScreenNoLongerUpdates() {
        MainActivity main = startMain();
        BaseDetailActivity.launch(main, "104", 2);
        ActivityController<ShopDetailActivity> flash = Robolectric.buildActivity(ShopDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        BaseDetailActivity.launch(main, "101", 0);
        ActivityController<ShopDetailActivity> normal = Robolectric.buildActivity(ShopDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        // Both screens are destroyed before the bus event is posted; their views stay readable
        // after destroy, so the texts can still be compared.
        flash.destroy();
        normal.destroy();
        // These texts, read after destroy and before the event, are the values each screen must
        // still show at the end.
        String endTime = text(flash.get(), R.id.end_time), cartCount = text(normal.get(), R.id.cart_count);
        RxBus.getInstance().post(new IndexHolder(5));
        long later = System.currentTimeMillis() + 1500; // a countdown tick and more
        waitUntil(() -> System.currentTimeMillis() > later);
        assertEquals(endTime, text(flash.get(), R.id.end_time)); // the flash countdown stopped
        assertEquals(cartCount, text(normal.get(), R.id.cart_count)); // the cart count is no longer followed
    }

    @Test
    public void addToCartRaisesTheCartCount() {
        signIn();
        ShopDetailActivity detail = open("101", 0);
        pickSpecs(detail, "5kg", "山东");
        tap(detail, R.id.addtocart);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The seed cart's count of 2 goes up by the one box added.
        assertEquals("3", text(detail, R.id.cart_count));
    }

    @Test
    public void cartRefusalsAndSoldOut() {
        signIn();
        ShopDetailActivity detail = open("101", 0);
        pickSpecs(detail, "5kg");
        tap(detail, R.id.addtocart);
        // Only one of the two spec groups was chosen, so the add is refused.
        assertEquals("您还有一项规格没有选择", ShadowToast.getTextOfLatestToast());
        pickSpecs(detail, "陕西"); // 5kg from 陕西: none in stock
        tap(detail, R.id.addtocart);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // Neither refused add changed the cart count of 2.
        assertEquals("2", text(detail, R.id.cart_count));
        // a sold-out normal goods is offered, and reopened, as presell
        ShopDetailActivity sold = open("103", 0);
        assertEquals("商品售罄", text(sold, R.id.buy));
        assertEquals("前往预售页面", text(sold, R.id.addtocart));
        tap(sold, R.id.addtocart);
        // The sold-out goods closes its own screen and starts a new detail of the same goods as
        // presell, whose minimum order is 10.
        assertTrue(sold.isFinishing());
        assertTrue(texts(next(sold, ShopDetailActivity.class)).contains("起订量：10份"));
    }

    @Test
    public void loggedOutUserIsSentToLogInThenCollectsOnTheSameScreen() {
        // Logged out: the add button, the cart icon and the heart each start LoginActivity instead
        // of acting.
        ShopDetailActivity detail = open("104", 0);
        tap(detail, R.id.addtocart);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        tap(detail, R.id.cart);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        tap(detail, R.id.right_img);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The heart is not left ticked by a tap that was sent to log in.
        assertFalse(((CheckBox) detail.findViewById(R.id.right_img)).isChecked());
        signIn();
        tap(detail, R.id.right_img);
        // A new screen for goods 104 reads the collect state back from the server, so this shows
        // the tap after signIn was saved there.
        assertTrue(((CheckBox) open("104", 0).findViewById(R.id.right_img)).isChecked());
    }

    @Test
    public void presellAndFlashNumberRules() {
        signIn();
        ShopDetailActivity presell = open("102", 1);
        View pop = pickSpecs(presell, "3kg");
        assertEquals("5", text(pop, R.id.good_number)); // starts at the minimum order
        pop.findViewById(R.id.minus).performClick();
        // Minus at the minimum order is refused with a toast and the number stays at 5.
        assertEquals("不得少于起订量5", ShadowToast.getTextOfLatestToast());
        tap(presell, R.id.addtocart); // Cart/addCart3
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The count goes from the seed's 2 to 7, since the badge adds all five presell boxes: 2 +
        // 5 = 7.
        assertEquals("7", text(presell, R.id.cart_count));
        // flash goods: no more than the limit per user
        View flash = pickSpecs(open("104", 2), "30枚");
        flash.findViewById(R.id.plus).performClick();
        settle();
        // One plus takes the flash goods from 1 to 2, which is the per-user limit.
        assertEquals("2", text(flash, R.id.good_number));
        flash.findViewById(R.id.plus).performClick();
        // A third unit is refused with the limit toast and the number stays at 2.
        assertEquals("已经达到限购数量", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(flash, R.id.good_number));
    }

    @Test
    public void heartShowsAndFlipsTheServersCollectState() {
        signIn();
        ShopDetailActivity detail = open("101", 0); // collected in the seed
        CheckBox heart = (CheckBox) detail.findViewById(R.id.right_img);
        // Goods 101 is collected in the seed data.
        assertTrue(heart.isChecked());
        heart.performClick();
        settle();
        assertFalse(heart.isChecked());
        // A new screen of the same goods reads the server's state, so the unticked heart shows
        // that the first tap reached the server.
        heart = (CheckBox) open("101", 0).findViewById(R.id.right_img);
        assertFalse(heart.isChecked());
        heart.performClick();
        settle();
        assertTrue(((CheckBox) open("101", 0).findViewById(R.id.right_img)).isChecked());
    }

    @Test
    public void shareCarriesTheGoods() {
        ShopDetailActivity detail = open("101", 0);
        tap(detail, R.id.share);
        // ShareAction.last holds the share the tap built, so its fields can be read back.
        ShareAction share = ShareAction.last;
        assertEquals("红富士苹果", share.title);
        assertEquals("山东烟台, 脆甜多汁", share.text);
        // The shared link is the goodsInfo page, not the goodsInfo_down page that the detail's web
        // view loads.
        assertEquals(server.baseUrl() + "index.php/Mobile/Goods/goodsInfo/id/101.html", share.url);
        assertNotNull(share.media.bitmap);
    }

    @Test
    public void commentsOfTheGoods() {
        ShopDetailActivity detail = open("104", 0);
        // Goods 104's comments are opened, so a comment on goods 101 must not appear in them.
        tap(detail, R.id.productreview);
        GoodsConmmentActivity comments = next(detail, GoodsConmmentActivity.class);
        // Laying the list out creates its rows, which texts() and the width checks below need.
        layout(comments.findViewById(R.id.recyclerview));
        List<String> shown = texts(comments);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小明", "蛋黄很香")));
        assertFalse(shown.toString(), shown.contains("很甜, 包装完好"));
        View row = ((ViewGroup) comments.findViewById(R.id.recyclerview)).getChildAt(0), name = row.findViewById(R.id.evaluate_name);
        assertEquals(comments.getWindow().getDecorView().getWidth(), row.getWidth()); // the screen's width, the name before the date
        assertTrue(name.getWidth() > 0 && name.getRight() <= row.findViewById(R.id.evaluate_time).getLeft());
        // the divider lies across the list below the row, in the room its decoration leaves there
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.recyclerview);
        // The decoration is read by reflection from RecyclerView's private mItemDecorations list,
        // and its divider from a private field named divider.
        Object decoration = ((List<?>) ReflectionHelpers.getField(list, "mItemDecorations")).get(0);
        // Drawing the list once into a bitmap of its own size makes the decoration place its
        // divider, so the bounds are only set after this call.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        Rect divider = ((Drawable) ReflectionHelpers.getField(decoration, "divider")).getBounds();
        // The divider spans the list's full width, starting at the row's bottom and reaching down
        // by its own height.
        assertEquals(new Rect(0, row.getBottom(), list.getWidth(), row.getBottom() + divider.height()), divider);
    }

    @Test
    public void buyNowOpensConfirmOrderWithTheChoice() {
        signIn();
        ShopDetailActivity detail = open("101", 0);
        View pop = pickSpecs(detail, "5kg", "山东");
        // One plus from the starting 1 gives the 2 that the confirm screen shows as x2个.
        pop.findViewById(R.id.plus).performClick();
        settle();
        tap(detail, R.id.buy);
        ConfirmOrderActivity confirm = next(detail, ConfirmOrderActivity.class);
        List<String> shown = texts(confirm);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("红富士苹果", "重量:5kg 产地:山东", "x2个")));
        // Buying must also dismiss the spec popup that was left open.
        waitUntil(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
