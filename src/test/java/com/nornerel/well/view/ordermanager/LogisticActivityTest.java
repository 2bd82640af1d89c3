/*
 * Robolectric tests of the logistics screen opened from an order waiting for receipt: one checks
 * the text shown and each end row's marker, the other rebuilds the screen as after process death
 * and checks a failed request. The adapter is set only once the logistics answer comes, so each
 * test waits for it before laying out.
 */
package com.nornerel.well.view.ordermanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.nornerel.well.R;

import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LogisticActivityTest extends OrdersTestBase {

    @Test
    public void logisticsShowCarrierStateAndTracesNewestFirst() {
        OrderManagerActivity a = openOrders(R.id.waitreceive);
        tap(row(a, "201805200004"), "查看物流");
        LogisticActivity l = next(a, LogisticActivity.class);
        // The adapter is set only once the logistics answer has come, so the list is empty until
        // then.
        waitUntil(() -> ((RecyclerView) l.findViewById(R.id.recyclerview)).getAdapter() != null);
        layout(l);
        // SF -> 顺丰快递; the state line shows state 2; the traces as the adapter turns them, newest first
        List<String> shown = texts(l);
        assertEquals(asList("物流信息", "在途中", "顺丰快递", "物流单号: SF1234567890",
                "快件已到达【北京分拨中心】", "2018-05-21 20:40:00", "【北京顺义】已揽收", "2018-05-21 09:12:00"), shown);
        // each end's marker keeps its own rule (top, bottom): the first row's at the bottom, the last row's at the top
        RecyclerView list = (RecyclerView) l.findViewById(R.id.recyclerview);
        // Row 0 is the newest trace: its marker rules are top 0, bottom TRUE, and the last row's
        // are the reverse.
        assertEquals(asList(0, RelativeLayout.TRUE), markerRules(list.getChildAt(0)));
        assertEquals(asList(RelativeLayout.TRUE, 0), markerRules(list.getChildAt(1)));
    }

    static List<Integer> markerRules(View row) {
        // Reads the marker image's RelativeLayout rules; getRule returns 0 for a rule not set.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) row.findViewById(R.id.image).getLayoutParams();
        return asList(p.getRule(RelativeLayout.ALIGN_PARENT_TOP), p.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    @Test
    public void restoredAfterTheProcessDiedItShowsTheSameParcelAndAFailedRequestShowsItsError() {
        OrderManagerActivity a = openOrders(R.id.waitreceive);
        tap(row(a, "201805200004"), "查看物流");
        // Rebuilt from the three extras only, it still shows the same carrier, number and traces.
        LogisticActivity l = restored(a, LogisticActivity.class, "goodsImgUrl", "shipNumber", "shipCode");
        waitUntil(() -> ((RecyclerView) l.findViewById(R.id.recyclerview)).getAdapter() != null);
        layout(l);
        assertTrue(texts(l).containsAll(asList("在途中", "顺丰快递", "物流单号: SF1234567890", "【北京顺义】已揽收")));

        server.down(true);
        // Opening the logistics screen again while the server is down shows the DOWN error.
        tap(row(a, "201805200004"), "查看物流");
        next(a, LogisticActivity.class);
        assertTrue(shown(DOWN));
    }
}
