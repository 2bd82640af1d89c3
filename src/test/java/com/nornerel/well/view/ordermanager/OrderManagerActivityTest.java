/*
 * Drives the order-management screen end to end against the test server, using the helpers of
 * OrdersTestBase. Each test reaches the screen through the mine tab and reads the shown ViewPager
 * page's rows by their order numbers. It then taps row buttons by label, answers confirm dialogs,
 * and pulls the list to refresh or to load more. The seeded orders 201805200001 to 201805200007
 * each have a different state, listed newest first with four on the first page. Tap, pull and
 * answerDialog reset toasts before acting, so each toast() or shown() read belongs to the step
 * just taken.
 */
package com.nornerel.well.view.ordermanager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.view.order.PaypageActivity;
import com.nornerel.well.widget.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderManagerActivityTest extends OrdersTestBase {

    @Test
    public void allOrdersShowTheirGoodsAndButtonsAndLoadMore() {
        // openOrders waits until the page lists at least one order, so the reads below see page 1
        // already loaded.
        OrderManagerActivity a = openOrders(R.id.allorder);
        // page 1 of User/getOrderList: the newest four
        assertEquals(asList("201805200007", "201805200006", "201805200005", "201805200004"), orderSns(a));
        // Order 201805200005 is the one in state 待评价 with two goods lines, and its first goods
        // name ties the row to its own goods.
        View r = row(a, "201805200005");
        assertEquals("待评价", text(r, R.id.order_state));
        // views keeps only shown matches, so the count is of the goods lines visible in this row.
        List<View> names = views(r, R.id.goods_name, new ArrayList<>());
        assertEquals(2, names.size());
        assertEquals("黑猪五花肉", ((TextView) names.get(0)).getText().toString());
        // buttons reads btton1 to btton4 in that order and keeps only the visible ones, so the
        // expected list runs left to right.
        assertEquals(asList("删除订单", "查看物流", "立即评价"), buttons(r));

        // Loading more appends page 2, which holds the three older orders after the first four,
        // making seven in all.
        pull(a, true);
        assertEquals(asList("201805200007", "201805200006", "201805200005", "201805200004",
                "201805200003", "201805200002", "201805200001"), orderSns(a));
        // The third page is empty, so the screen toasts instead of adding rows and the seven rows
        // stay.
        pull(a, true);
        assertEquals("没有更多了", toast());
        assertEquals(7, orderSns(a).size());
    }

    @Test
    public void eachMineEntryOpensItsPageOfOrders() {
        MainActivity main = mineTab();
        // Entry i must open the pager on page i, so this array's order has to match the pager's
        // page order.
        int[] entries = {R.id.allorder, R.id.waitpay, R.id.waitsend, R.id.waitreceive, R.id.waitassess};
        // Each filter page holds one seeded order, while the all-orders page shows only its first
        // page of four.
        List<List<String>> want = asList(
                asList("201805200007", "201805200006", "201805200005", "201805200004"),
                asList("201805200001"), asList("201805200003"), asList("201805200004"), asList("201805200005"));
        // The same main screen is reused, and next() takes the intent each click started, so every
        // pass checks the screen of its own click.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // loaded waits for rows, so the pager position and list are read after the page's
            // request has answered.
            OrderManagerActivity a = loaded(next(main, OrderManagerActivity.class));
            assertEquals(i, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
            assertEquals(want.get(i), orderSns(a));
        }
    }

    @Test
    public void listActionsAfterTheirDialogsThenTheListReloads() {
        OrderManagerActivity a = openOrders(R.id.allorder);
        // Pulling up first gives all seven orders rows, including 201805200001 from page 2.
        pull(a, true);

        // Paying opens the pay screen with no dialog, and the order number is read back from that
        // screen's static field orderSn.
        tap(row(a, "201805200001"), "付款");
        assertEquals(PaypageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("201805200001", ReflectionHelpers.getStaticField(PaypageActivity.class, "orderSn"));

        // Cancelling, confirming receipt and deleting each ask first, and their toast comes only
        // after confirm taps the dialog's confirm button.
        tap(row(a, "201805200001"), "取消订单");
        assertEquals("是否取消订单", confirm(a));
        assertEquals("订单已取消", toast());
        tap(row(a, "201805200003"), "提醒发货");
        assertEquals("已提醒卖家尽快发货", toast());
        // Extending receipt needs no dialog and toasts at once.
        tap(row(a, "201805200004"), "延长收货");
        assertEquals("收货时间已延长3天", toast());
        tap(row(a, "201805200004"), "确认收货");
        assertEquals("是否确认收货", confirm(a));
        assertEquals("已确认收货", toast());
        tap(row(a, "201805200007"), "删除订单");
        assertEquals("是否删除订单", confirm(a));
        assertEquals("订单已删除", toast());

        // A refresh back to page 1 and then a load-more rebuild every row from the server's new
        // states. Afterwards 007 is gone, 004 is awaiting review, 003 still awaits shipment after
        // the reminder, and 001 is cancelled.
        pull(a, false);
        pull(a, true);
        assertEquals(asList("201805200006", "201805200005", "201805200004", "201805200003", "201805200002", "201805200001"), orderSns(a));
        assertEquals("待评价", text(row(a, "201805200004"), R.id.order_state));
        assertEquals("待发货", text(row(a, "201805200003"), R.id.order_state));
        assertEquals("已取消", text(row(a, "201805200001"), R.id.order_state));
    }

    @Test
    public void eachStateShowsItsButtonsInTheListAndTheDetail() {
        // Each entry holds an order number, its state label, then its buttons left to right, and
        // each assert's message is the order number so a failure names its order.
        String[][] want = {
                {"201805200001", "待支付", "取消订单", "付款"},
                {"201805200002", "订单过期", "删除订单"},
                {"201805200003", "待发货", "取消订单", "提醒发货"},
                {"201805200004", "待收货", "延长收货", "查看物流", "确认收货"},
                {"201805200005", "待评价", "删除订单", "查看物流", "立即评价"},
                {"201805200006", "已完成", "删除订单", "查看物流"},
                {"201805200007", "已取消", "删除订单"}};
        OrderManagerActivity a = openOrders(R.id.allorder);
        pull(a, true);
        for (String[] w : want) {
            // subList(2, …) drops the number and the state, leaving only the buttons, which is a
            // single one for 002 and 007.
            List<String> buttons = Arrays.asList(w).subList(2, w.length);
            View r = row(a, w[0]);
            assertEquals(w[0], w[1], text(r, R.id.order_state));
            assertEquals(w[0], buttons, buttons(r));
            // Tapping the row's order_bar opens the detail screen, which must show the same state
            // and buttons as the list row.
            r.findViewById(R.id.order_bar).performClick();
            OrderDetailActivity d = next(a, OrderDetailActivity.class);
            // layout returns the detail's measured decor view, the root that the state and buttons
            // are looked up from.
            View screen = layout(d);
            assertEquals(w[0], w[1], text(screen, R.id.order_state));
            assertEquals(w[0], buttons, buttons(screen));
        }
    }

    @Test
    public void aFailedPageShowsItsErrorAndTheListCanStillBeLoaded() {
        MainActivity main = mineTab();
        // The server is down before the screen opens, so its first page request fails, which is
        // why next() is used here without loaded().
        server.down(true);
        main.findViewById(R.id.allorder).performClick();
        OrderManagerActivity a = next(main, OrderManagerActivity.class);
        // shown waits for the error text among all toasts since the reset rather than reading only
        // the latest one.
        assertTrue(shown(DOWN));
        SwipeToLoadLayout list = (SwipeToLoadLayout) page(a).findViewById(R.id.swipetoloadlayout);
        assertEquals(View.VISIBLE, list.getVisibility()); // the loading view gone, the list can be pulled
        // The reset means the second check can only pass on the toast of the load-more attempt.
        ShadowToast.reset();
        list.setLoadingMore(true);
        assertTrue(shown(DOWN));

        // the load-more spinner stopped, so pulling up asks again: the next page's rows
        server.down(false);
        pull(a, true);
        // Three rows shows the load-more asked for page 2 even though page 1 never arrived.
        assertEquals(3, orderSns(a).size());
        // A refresh then asks for page 1 and replaces the rows with the newest four.
        pull(a, false);
        assertEquals(asList("201805200007", "201805200006", "201805200005", "201805200004"), orderSns(a));
    }

    @Test
    public void aPageLeftBeforeItsOrdersComeShowsNoError() {
        OrderManagerActivity a = openOrders(R.id.allorder);
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        ShadowToast.reset();
        pager.setCurrentItem(4, false); // the last page asks for its orders
        pager.setCurrentItem(0, false); // and its view goes before they come
        // settle lets page 4's answer arrive after its view is gone, and no toast may result while
        // page 0's rows stay as they were.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(asList("201805200007", "201805200006", "201805200005", "201805200004"), orderSns(a));
    }

    @Test
    public void dialogCancelSendsNothingAndTheServerRefusesASecondExtension() {
        // On the waiting-for-receipt filter, 201805200004 is the only order.
        OrderManagerActivity a = openOrders(R.id.waitreceive);
        tap(row(a, "201805200004"), "确认收货");
        // Cancelling the dialog must send nothing, which the later refresh checks by still finding
        // 004 waiting for receipt.
        assertEquals("是否确认收货", answerDialog(a, R.id.easy_dialog_cancel));
        tap(row(a, "201805200004"), "延长收货");
        assertEquals("收货时间已延长3天", toast());
        // A second extension gets the server's refusal as its toast.
        tap(row(a, "201805200004"), "延长收货");
        assertEquals("已经延长过收货时间了", toast());
        // The refresh shows 004 was neither received nor moved out of this filter.
        pull(a, false);
        assertEquals(asList("201805200004"), orderSns(a));
        assertEquals("待收货", text(row(a, "201805200004"), R.id.order_state));
    }
}
