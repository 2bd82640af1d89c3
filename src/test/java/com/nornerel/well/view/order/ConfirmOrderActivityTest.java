/*
 * Robolectric tests of the buy-now checkout: each signs in, starts the main screen, opens
 * ConfirmOrderActivity through buyNow, then drives the coupon picker and the pay button with
 * helpers from FillOrderActivityTest, checking the totals shown and the pay page reached. The base
 * class's server.down switch makes requests fail, so a test can check that a 503 shows as a toast
 * and the screen keeps its earlier coupon and price. ShadowToast.reset() comes before each failing
 * step, so toast() waits for that step's own message.
 */
package com.nornerel.well.view.order;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.nornerel.well.view.order.FillOrderActivityTest.next;
import static com.nornerel.well.view.order.FillOrderActivityTest.paysAt;
import static com.nornerel.well.view.order.FillOrderActivityTest.pick;
import static com.nornerel.well.view.order.FillOrderActivityTest.toast;
import static com.nornerel.well.view.shopcart.ShopCartFragmentTest.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ConfirmOrderActivityTest extends AppTestBase {

    /** Buy now, as the goods detail's presenter opens it: user, goods, number, specs, type. */
    static ConfirmOrderActivity buyNow(MainActivity main, String goods, String num, String specs, String type) {
        // User "1" is passed with main as the starting context; next then asserts that the intent
        // main started names ConfirmOrderActivity and builds the screen from that intent.
        ConfirmOrderActivity.start(main, "1", goods, num, specs, type);
        return next(main, ConfirmOrderActivity.class);
    }

    @Test
    public void buyNowWithCouponOpensPayPage() {
        signIn();
        MainActivity main = startMain();
        // Goods 101, two of it, specs [11,21], type "0": the first coupon takes 10.00 off, so
        // 89.80 becomes 79.80 and active_price shows -¥10.00.
        ConfirmOrderActivity confirm = buyNow(main, "101", "2", "[11,21]", "0");
        see("实付: ¥89.80", confirm, -1, R.id.pay_price);
        see("张三", confirm, -1, R.id.name);
        see("1张", confirm, -1, R.id.coupon_num);

        confirm.findViewById(R.id.rl_coupon_num).performClick();
        // Taps the first coupon in the picker's grid and hands the picker's result back to
        // confirm.
        pick(confirm, CheckCouponActivity.class, R.id.gridview, 0, 0);
        see("实付: ¥79.80", confirm, -1, R.id.pay_price);
        see("-¥10.00", confirm, -1, R.id.active_price);

        // Pays at the coupon price; paysAt also checks that the new order's total_fee is 79.80.
        paysAt(confirm, "79.80");
    }

    @Test
    public void couponRepricesAtTheBuysOwnTypeAndNoCouponDropsIt() {
        signIn();
        MainActivity main = startMain();
        // flash sale: 2 x (19.90 + 26.00 for 60枚) + 10.00 freight
        ConfirmOrderActivity confirm = buyNow(main, "104", "2", "[17]", "2");
        see("实付: ¥101.80", confirm, -1, R.id.pay_price);
        confirm.findViewById(R.id.rl_coupon_num).performClick();
        pick(confirm, CheckCouponActivity.class, R.id.gridview, 0, 0);
        see("实付: ¥91.80", confirm, -1, R.id.pay_price);

        confirm.findViewById(R.id.rl_coupon_num).performClick();
        // With i = -1, pick taps the add_address view instead of a grid item, and the list id 0 is
        // never used.
        pick(confirm, CheckCouponActivity.class, 0, -1, R.id.add_address); // 不使用优惠券
        see("实付: ¥101.80", confirm, -1, R.id.pay_price);
    }

    @Test
    public void failedOrRefusedRequestsAreShownAndOnlyAPricedCouponIsUsed() {
        signIn();
        MainActivity main = startMain();
        // Down before opening, so the screen's first load fails and only the 503 toast is checked.
        server.down(true);
        ShadowToast.reset();
        buyNow(main, "101", "2", "[11,21]", "0");
        assertTrue(toast(), toast().contains("503"));
        server.down(false);
        ConfirmOrderActivity confirm = buyNow(main, "101", "2", "[11,21]", "0");
        see("实付: ¥89.80", confirm, -1, R.id.pay_price);

        confirm.findViewById(R.id.rl_coupon_num).performClick();
        server.down(true);
        ShadowToast.reset();
        // The coupon cannot be priced while the server is down, so the count stays 1张 and the
        // total stays 89.80.
        pick(confirm, CheckCouponActivity.class, R.id.gridview, 0, 0);
        assertTrue(toast(), toast().contains("503"));
        see("1张", confirm, -1, R.id.coupon_num);
        see("实付: ¥89.80", confirm, -1, R.id.pay_price);
        server.down(false);

        // the coupon goes to another order meanwhile, so the server refuses it here
        APIUtil.getInstance().getWellApi().Orderinfo2(Sign.Orderinfo2("1", "101", "2", "[11,21]", "0", "1", "1", "submit_order")).toBlocking().first();
        confirm.findViewById(R.id.rl_coupon_num).performClick();
        ShadowToast.reset();
        pick(confirm, CheckCouponActivity.class, R.id.gridview, 0, 0);
        assertEquals("该优惠券不可用", toast());
        see("1张", confirm, -1, R.id.coupon_num);

        server.down(true);
        ShadowToast.reset();
        // Paying while down shows the 503 and leaves the checkout open; settle lets pending work
        // end before the paid retry.
        confirm.findViewById(R.id.pay).performClick();
        assertTrue(toast(), toast().contains("503"));
        assertFalse(confirm.isFinishing());
        server.down(false);
        settle();
        paysAt(confirm, "89.80");
    }
}
