/*
 * Robolectric tests of the pay page: opening it for a seeded order, paying through Alipay or
 * WeChat, the result screen's two follow-on buttons, and the countdown to the order's end time.
 * Payment outcomes come from static test switches on PayTask and WXAPIFactory, which unpaid()
 * resets after each test. Alipay runs on a worker thread nested in PaypageActivity, which
 * payThreadAlive looks for so a test waits until it ends. One test keeps three pay pages alive, so
 * it can check that a WeChat result reaches only the page that is paying.
 */
package com.nornerel.well.view.order;

import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.pay.PayResultActivity;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.view.ordermanager.OrderDetailActivity;
import com.nornerel.well.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.nornerel.well.view.order.FillOrderActivityTest.next;
import static com.nornerel.well.view.order.FillOrderActivityTest.toast;
import static com.nornerel.well.view.shopcart.ShopCartFragmentTest.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaypageActivityTest extends AppTestBase {

    @After
    public void unpaid() {
        // The switches are static, so a paid state set in one test would otherwise carry into the
        // next.
        PayTask.setTestPaid(false);
        WXAPIFactory.setTestPaid(false);
    }

    /** The pay page of the seed's unpaid order 1 (39.90 + 10.00 freight), as checkout opens it. */
    static PaypageActivity payPage(MainActivity main, long endIn) {
        // The end time is in epoch seconds, now plus endIn; a negative endIn gives an order that
        // has already ended.
        PaypageActivity.startPayActivity(main, "201805200001", "1", "49.90", "" + (System.currentTimeMillis() / 1000 + endIn));
        return next(main, PaypageActivity.class);
    }

    /** Whether a thread still runs in the pay page's own code (its Alipay worker). */
    static boolean payThreadAlive() {
        // Scans every live thread's stack for a frame in a class nested in PaypageActivity (its
        // name is PaypageActivity followed by $); the first match returns true.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : stack) {
                if (e.getClassName().startsWith(PaypageActivity.class.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void alipayUnpaidShowsFailureAndRepayReturnsToPayPage() {
        signIn();
        PaypageActivity pay = payPage(startMain(), 1800);
        see("201805200001", pay, -1, R.id.order_sn);
        see("¥49.90", pay, -1, R.id.total_pay);
        server.down(true);
        ShadowToast.reset();
        pay.findViewById(R.id.alipay).performClick();
        // With the server down, the first Alipay tap shows the 503 and starts no screen.
        assertTrue(toast(), toast().contains("503"));
        server.down(false);
        settle();
        pay.findViewById(R.id.alipay).performClick();
        // Alipay answers from another thread, so this waits for a start to be recorded; peek
        // leaves the intent for next to pop.
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PayResultActivity result = next(pay, PayResultActivity.class);
        // Waits until the worker has ended, so none of its frames are still running when the test
        // goes on.
        waitUntil(() -> !payThreadAlive());
        assertFalse(payThreadAlive());
        see("支付失败", result, -1, R.id.pay_result);
        see("继续支付", result, -1, R.id.other);
        result.findViewById(R.id.other).performClick();
        PaypageActivity again = next(result, PaypageActivity.class);
        // The repay button starts a single pay page, which shows the same order and amount.
        assertEquals(null, shadowOf(result).getNextStartedActivity()); // one pay page
        see("201805200001", again, -1, R.id.order_sn);
        see("¥49.90", again, -1, R.id.total_pay);
    }

    @Test
    public void wechatPaidShowsSuccessThenShoppingOrTheOrder() {
        signIn();
        // Set before the tap so WeChat reports the payment as done.
        WXAPIFactory.setTestPaid(true);
        PaypageActivity pay = payPage(startMain(), 1800);
        pay.findViewById(R.id.wechat).performClick();
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // Builds the WeChat entry screen from the intent the pay page started; the pay page then
        // finishes and opens the result screen.
        next(pay, WXPayEntryActivity.class);
        waitUntil(pay::isFinishing);
        PayResultActivity result = next(pay, PayResultActivity.class);
        see("支付成功", result, -1, R.id.pay_result);
        see("继续购物", result, -1, R.id.other);
        result.findViewById(R.id.other).performClick();
        // Continue shopping goes back to main; the order button opens the order detail and closes
        // the result screen.
        next(result, MainActivity.class);
        result.findViewById(R.id.order_info).performClick();
        next(result, OrderDetailActivity.class);
        assertTrue(result.isFinishing());
    }

    @Test
    public void aWechatResultReachesOnlyThePageThatPaysNow() {
        signIn();
        MainActivity main = startMain();
        PaypageActivity.startPayActivity(main, "201805200001", "1", "49.90", "" + (System.currentTimeMillis() / 1000 + 1800));
        // The controller is kept so this first page can be paused, stopped and destroyed later.
        ActivityController<PaypageActivity> first = Robolectric.buildActivity(PaypageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        first.get().findViewById(R.id.wechat).performClick(); // unpaid: the page closes on its result
        waitUntil(() -> shadowOf(first.get()).peekNextStartedActivity() != null);
        next(first.get(), WXPayEntryActivity.class);
        waitUntil(first.get()::isFinishing);
        PayResultActivity failed = next(first.get(), PayResultActivity.class);
        // The first page is destroyed after its failed result, before the later pages pay.
        first.pause().stop().destroy();

        failed.findViewById(R.id.other).performClick();
        PaypageActivity second = next(failed, PaypageActivity.class);
        second.findViewById(R.id.alipay).performClick(); // unpaid: the page stays beneath its result
        waitUntil(() -> shadowOf(second).peekNextStartedActivity() != null);
        PayResultActivity failedAgain = next(second, PayResultActivity.class);
        failedAgain.findViewById(R.id.other).performClick();
        PaypageActivity third = next(failedAgain, PaypageActivity.class);

        WXAPIFactory.setTestPaid(true);
        third.findViewById(R.id.wechat).performClick();
        waitUntil(() -> shadowOf(third).peekNextStartedActivity() != null);
        next(third, WXPayEntryActivity.class);
        waitUntil(third::isFinishing);
        see("支付成功", next(third, PayResultActivity.class), -1, R.id.pay_result);
        settle();
        // Only the third page opened a result, and the second page, still beneath its Alipay
        // result, stays open.
        assertEquals(null, shadowOf(third).getNextStartedActivity()); // one result, from no other page
        assertFalse(second.isFinishing());
    }

    @Test
    public void countdownToEndTimeAndExpiredOrderIsNotPaid() {
        signIn();
        MainActivity main = startMain();
        // 3725 s is 1 h 2 min 5 s, so the first reading is 01:02:05 or, after a few seconds pass,
        // down to 01:02:00; the regex allows 0 to 5.
        PaypageActivity pay = payPage(main, 3725);
        TextView left = (TextView) pay.findViewById(R.id.tv_endtime);
        waitUntil(() -> left.getText().toString().matches("01:02:0[0-5]"));
        String first = left.getText().toString();
        assertTrue(first, first.matches("01:02:0[0-5]"));
        // HH:MM:SS has a fixed width, so a later reading compares lower as a string.
        waitUntil(() -> left.getText().toString().compareTo(first) < 0);
        assertTrue(left.getText().toString().compareTo(first) < 0);

        // Ended a minute ago, so the page shows that the order has ended, and each pay tap shows
        // the expired toast.
        PaypageActivity expired = payPage(main, -60);
        assertEquals("订单已经结束", ((TextView) expired.findViewById(R.id.tv_endtime)).getText().toString());
        expired.findViewById(R.id.alipay).performClick();
        assertEquals("订单已过期,请重新下单", ShadowToast.getTextOfLatestToast());
        settle(); // taps are frames apart (ButterKnife drops a second click within one)
        ShadowToast.reset();
        expired.findViewById(R.id.wechat).performClick();
        assertEquals("订单已过期,请重新下单", ShadowToast.getTextOfLatestToast());
        settle();
        // Neither pay tap started a screen; back then closes the page.
        assertEquals(null, shadowOf(expired).getNextStartedActivity());
        expired.findViewById(R.id.back).performClick();
        settle();
        assertTrue(expired.isFinishing());
    }
}
