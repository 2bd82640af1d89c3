package com.nornerel.well.view.ordermanager;

import android.support.v7.widget.RecyclerView;

import com.nornerel.well.R;

import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class LogisticActivityTest extends OrdersTestBase {

    @Test
    public void logisticsShowCarrierStateAndTracesNewestFirst() {
        OrderManagerActivity a = openOrders(R.id.waitreceive);
        tap(row(a, "201805200004"), "查看物流");
        LogisticActivity l = next(a, LogisticActivity.class);
        waitUntil(() -> ((RecyclerView) l.findViewById(R.id.recyclerview)).getAdapter() != null);
        layout(l);
        // SF -> 顺丰快递; the state line shows the reason; the traces as the adapter turns them, newest first
        List<String> shown = texts(l);
        assertEquals(asList("物流信息", "运输中", "顺丰快递", "物流单号: SF1234567890",
                "快件已到达【北京分拨中心】", "2018-05-21 20:40:00", "【北京顺义】已揽收", "2018-05-21 09:12:00"), shown);
    }
}
