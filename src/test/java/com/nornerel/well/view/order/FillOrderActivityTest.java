/*
 * Robolectric tests of checkout from the cart, plus shared helpers used by the other checkout and
 * pay tests. next, pick and paysAt walk screens by popping the intents Robolectric records for
 * each start, building the started screen from that intent and, for pickers, passing its result
 * back to the caller. toast and pick poll through waitUntil, because answers from the test server
 * arrive after the tap. Orders are checked against the server itself: waitPayOrders fetches the
 * user's order list and serializes it to JSON text to search.
 */
package com.nornerel.well.view.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.nornerel.well.view.shopcart.ShopCartFragmentTest.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FillOrderActivityTest extends AppTestBase {

    /** The screen {@code from} started last, built as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity pops the recorded intent, so each start can be taken once; with
        // no start recorded, the intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Item i of a list or grid, after a layout pass; null until it is there. */
    public static View item(AbsListView list, int i) {
        // An unmeasured list has no children, so it gets an exact 480 x 2000 pass first;
        // getChildAt counts only laid-out children and returns null for an index past them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(i);
    }

    /** Opens the picker that {@code caller} started for a result, taps its item i (or {@code id} when i < 0) and hands its answer back. */
    public static void pick(Activity caller, Class<? extends Activity> picker, int listId, int i, int id) {
        // The popped request's intent is later passed to receiveResult, which Robolectric matches
        // to the caller's request so its onActivityResult runs.
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(picker.getName(), asked.intent.getComponent().getClassName());
        Activity p = Robolectric.buildActivity(picker, asked.intent).setup().get();
        if (i >= 0) {
            // The picker may fill its list from a server answer, so this waits until row i exists;
            // item lays the list out again on each poll.
            waitUntil(() -> item((AbsListView) p.findViewById(listId), i) != null);
            item((AbsListView) p.findViewById(listId), i).performClick();
        } else {
            p.findViewById(id).performClick();
        }
        // The tap must have set a result and finished the picker, or the assertion fails before
        // anything is handed back.
        settle();
        assertTrue(p.isFinishing());
        shadowOf(caller).receiveResult(asked.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** The toast shown since the last ShadowToast.reset(), once there is one. */
    public static String toast() {
        // After ShadowToast.reset() the latest text is null until a new toast shows.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a checkout's pay: it closes on the pay page of a new order, both at {@code price}. */
    static void paysAt(Activity checkout, String price) {
        checkout.findViewById(R.id.pay).performClick();
        // The checkout finishes only once the order is created, so the pay page is taken after
        // that.
        waitUntil(checkout::isFinishing);
        PaypageActivity pay = next(checkout, PaypageActivity.class);
        see("¥" + price, pay, -1, R.id.total_pay);
        String sn = ((TextView) pay.findViewById(R.id.order_sn)).getText().toString();
        String orders = waitPayOrders();
        // The comma after the sn stops a longer order number that starts with sn from matching.
        assertTrue(orders, orders.contains("\"order_sn\":\"" + sn + "\",") && orders.contains("\"total_fee\":\"" + price + "\""));
    }

    public static String waitPayOrders() {
        // Fetched blocking for user "1" and turned into JSON, so callers search the orders as
        // text.
        return new Gson().toJson(APIUtil.getInstance().getWellApi().getOrderList(Sign.getOrderList("1", "1", "WAITPAY")).toBlocking().first());
    }

    @Test
    public void checkoutFromCartWithChosenAddressAndCouponOpensPayPage() {
        signIn();
        // A second address is added before main starts, so the address picker lists it at position
        // 1, after 张三's.
        APIUtil.getInstance().getWellApi().addAddress(Sign.addAddress("1", "2", "21", "211", "天河路1号", "13900139000", "李四")).toBlocking().first();
        MainActivity main = startMain();
        main.findViewById(R.id.cart).performClick();
        see("¥79.80", main, -1, R.id.all_price);
        main.findViewById(R.id.order).performClick();

        FillOrderActivity fill = next(main, FillOrderActivity.class);
        see("实付: ¥89.80", fill, -1, R.id.pay_price); // 2 x 39.90 + 10.00 freight
        see("张三", fill, -1, R.id.name);
        see("1张", fill, -1, R.id.coupon_num);

        fill.findViewById(R.id.rl_address).performClick();
        // Row 1 is the address just added; the order screen then shows 李四 and the joined province,
        // city, district and street.
        pick(fill, CheckAddressActivity.class, R.id.listview, 1, 0);
        see("李四", fill, -1, R.id.name);
        see("广东省广州市天河区天河路1号", fill, -1, R.id.address);

        fill.findViewById(R.id.rl_coupon_num).performClick();
        pick(fill, CheckCouponActivity.class, R.id.gridview, 0, 0); // 10 off at 50
        see("实付: ¥79.80", fill, -1, R.id.pay_price);
        see("-¥10.00", fill, -1, R.id.coupon_price);

        fill.findViewById(R.id.pay).performClick();
        waitUntil(fill::isFinishing);
        PaypageActivity pay = next(fill, PaypageActivity.class);
        String sn = ((TextView) pay.findViewById(R.id.order_sn)).getText().toString();
        see("¥79.80", pay, -1, R.id.total_pay);
        String orders = waitPayOrders();
        // The order on the server must carry this sn, the chosen address and the price after the
        // coupon.
        assertTrue(orders, orders.contains("\"order_sn\":\"" + sn + "\"") && orders.contains("李四") && orders.contains("\"total_fee\":\"79.80\""));
    }

    @Test
    public void noCouponAfterACouponIsOrderedAtFullPrice() {
        signIn();
        MainActivity main = startMain();
        // Opens the order page straight from main, without going through the cart.
        FillOrderActivity.startFillOrderActivity(main);
        FillOrderActivity fill = next(main, FillOrderActivity.class);
        see("1张", fill, -1, R.id.coupon_num);
        fill.findViewById(R.id.rl_coupon_num).performClick();
        pick(fill, CheckCouponActivity.class, R.id.gridview, 0, 0);
        see("实付: ¥79.80", fill, -1, R.id.pay_price);

        fill.findViewById(R.id.rl_coupon_num).performClick();
        pick(fill, CheckCouponActivity.class, 0, -1, R.id.add_address); // 不使用优惠券
        see("实付: ¥89.80", fill, -1, R.id.pay_price);
        // With the coupon dropped, the total goes back to 89.80 and coupon_num shows -0.00.
        see("-0.00", fill, -1, R.id.coupon_num);

        paysAt(fill, "89.80");
    }

    @Test
    public void failedRequestsAreShownAndACouponNotPricedIsNotUsed() {
        signIn();
        MainActivity main = startMain();
        FillOrderActivity.startFillOrderActivity(main);
        FillOrderActivity fill = next(main, FillOrderActivity.class);
        see("1张", fill, -1, R.id.coupon_num);
        fill.findViewById(R.id.rl_coupon_num).performClick();
        server.down(true);
        ShadowToast.reset();
        // Pricing the coupon fails while down, so the count stays 1张 and the total is not lowered.
        pick(fill, CheckCouponActivity.class, R.id.gridview, 0, 0);
        assertTrue(toast(), toast().contains("503"));
        see("1张", fill, -1, R.id.coupon_num);
        see("实付: ¥89.80", fill, -1, R.id.pay_price);

        ShadowToast.reset();
        fill.findViewById(R.id.pay).performClick();
        assertTrue(toast(), toast().contains("503"));
        assertFalse(fill.isFinishing());
        server.down(false);
        settle();
        paysAt(fill, "89.80");
    }
}
