/*
 * Robolectric tests of the order detail screen, opened by tapping an order's bar on the orders
 * list, with helpers from OrdersTestBase. detail waits until the order number is loaded from the
 * server before a test reads the screen. The tests check the amounts and goods shown, each action
 * button with its confirm dialog and toast, the list after those actions, and that each request
 * failing while the server is down shows the DOWN error.
 */
package com.nornerel.well.view.ordermanager;

import android.view.View;

import com.nornerel.well.R;
import com.nornerel.well.view.order.PaypageActivity;
import com.nornerel.well.view.shopdetail.BaseDetailActivity;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailActivityTest extends OrdersTestBase {

    /** The detail of order {@code sn}, opened from its row on the list. */
    static OrderDetailActivity detail(OrderManagerActivity a, String sn) {
        row(a, sn).findViewById(R.id.order_bar).performClick();
        OrderDetailActivity d = next(a, OrderDetailActivity.class);
        // The order number fills in only once the detail answer arrives, so an empty number means
        // not loaded yet.
        waitUntil(() -> !text(layout(d), R.id.order_sn).isEmpty());
        return d;
    }

    @Test
    public void detailShowsAddressGoodsAmountsStateAndOpensAGoods() {
        OrderManagerActivity a = openOrders(R.id.waitsend);
        OrderDetailActivity d = detail(a, "201805200003");
        List<String> shown = texts(d);
        assertTrue(shown.toString(), shown.containsAll(asList("201805200003", "待发货", "张三", "13800138000",
                "北京市北京市海淀区中关村大街1号", "农家土鸡蛋", "巨峰葡萄", "取消订单", "提醒发货")));
        // goods, coupon, shipping, to pay
        View screen = layout(d);
        // Goods 54.90, minus the 5.00 coupon, plus 10.00 shipping, gives 59.90 to pay.
        assertEquals(asList("¥54.90", "-¥5.00", "¥10.00", "¥59.90"), asList(text(screen, R.id.total_price),
                text(screen, R.id.coupon_price), text(screen, R.id.shipping_price), text(screen, R.id.last_price)));

        List<View> goods = views(screen, R.id.rv_order_item, new ArrayList<>());
        goods.get(1).performClick();
        assertEquals(ShopDetailActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // Tapping the second goods opens its detail with goodsId 111, read from a static field by
        // reflection.
        assertEquals("111", ReflectionHelpers.getStaticField(BaseDetailActivity.class, "goodsId"));
    }

    @Test
    public void detailActionsAfterTheirDialogsThenTheListReloads() {
        OrderManagerActivity a = openOrders(R.id.allorder);
        pull(a, true);

        OrderDetailActivity d = detail(a, "201805200001");
        tap(layout(d), "付款");
        assertEquals(PaypageActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // Paying opens the pay page for this order and closes the detail.
        assertEquals("201805200001", ReflectionHelpers.getStaticField(PaypageActivity.class, "orderSn"));
        assertTrue(d.isFinishing());

        d = detail(a, "201805200001");
        tap(layout(d), "取消订单");
        // confirm returns the dialog's message; the toast after it shows the action done.
        assertEquals("是否取消订单", confirm(d));
        assertEquals("订单已取消", toast());
        assertTrue(d.isFinishing());

        d = detail(a, "201805200003");
        tap(layout(d), "提醒发货");
        assertEquals("已提醒卖家尽快发货", toast());

        d = detail(a, "201805200004");
        tap(layout(d), "延长收货");
        assertEquals("收货时间已延长3天", toast());
        tap(layout(d), "确认收货");
        assertEquals("是否确认收货", confirm(d));
        assertEquals("已确认收货", toast());

        d = detail(a, "201805200007");
        tap(layout(d), "删除订单");
        assertEquals("是否删除订单", confirm(d));
        assertEquals("订单已删除", toast());
        assertTrue(d.isFinishing());

        pull(a, false);
        pull(a, true);
        // The deleted order 201805200007 no longer lists; order 4 is now waiting for a comment and
        // order 1 is cancelled.
        assertEquals(asList("201805200006", "201805200005", "201805200004", "201805200003", "201805200002", "201805200001"), orderSns(a));
        assertEquals("待评价", text(row(a, "201805200004"), R.id.order_state));
        assertEquals("已取消", text(row(a, "201805200001"), R.id.order_state));
    }

    @Test
    public void detailRestoredAfterTheProcessDiedAndEachFailedRequestShowsItsError() {
        OrderManagerActivity a = openOrders(R.id.allorder);
        pull(a, true);
        row(a, "201805200004").findViewById(R.id.order_bar).performClick();
        // Rebuilt from the "orderId" extra, it still loads order 201805200004.
        OrderDetailActivity d = restored(a, OrderDetailActivity.class, "orderId");
        waitUntil(() -> !text(layout(d), R.id.order_sn).isEmpty());
        assertEquals("201805200004", text(layout(d), R.id.order_sn));

        server.down(true);
        tap(layout(d), "延长收货");
        assertTrue(shown(DOWN));
        tap(layout(d), "确认收货");
        assertEquals("是否确认收货", confirm(d));
        assertTrue(shown(DOWN));

        server.down(false);
        OrderDetailActivity waitSend = detail(a, "201805200003");
        server.down(true);
        tap(layout(waitSend), "提醒发货");
        assertTrue(shown(DOWN));
        tap(layout(waitSend), "取消订单");
        assertEquals("是否取消订单", confirm(waitSend));
        assertTrue(shown(DOWN));
        // A failed cancel leaves the detail open.
        assertFalse(waitSend.isFinishing());

        server.down(false);
        OrderDetailActivity cancelled = detail(a, "201805200007");
        server.down(true);
        tap(layout(cancelled), "删除订单");
        assertEquals("是否删除订单", confirm(cancelled));
        assertTrue(shown(DOWN));

        ShadowToast.reset();
        row(a, "201805200001").findViewById(R.id.order_bar).performClick();
        next(a, OrderDetailActivity.class);
        // Opening a detail while the server is down shows the error on load.
        assertTrue(shown(DOWN));
    }
}
