package com.nornerel.well.view.ordermanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nornerel.well.R;
import com.nornerel.well.view.shopdetail.GoodsConmmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddCommentActivityTest extends OrdersTestBase {

    /** Rates the first goods listed {@code stars} stars, writes {@code words} and sends it: the answer shown. */
    static String comment(AddCommentActivity c, int stars, String words) {
        layout(c);
        View item = ((RecyclerView) c.findViewById(R.id.recyclerview)).getChildAt(0);
        ((ViewGroup) item.findViewById(R.id.ratingbar)).getChildAt(stars - 1).performClick();
        ((EditText) item.findViewById(R.id.comment)).setText(words);
        ShadowToast.reset();
        item.findViewById(R.id.comment_btn).performClick();
        String answer = toast();
        layout(c);
        return answer;
    }

    @Test
    public void commentEachGoodsOfTheOrderThenItShowsUnderTheGoods() {
        OrderManagerActivity a = openOrders(R.id.waitassess);
        tap(row(a, "201805200005"), "立即评价");
        AddCommentActivity c = next(a, AddCommentActivity.class);
        layout(c);
        assertEquals(2, ((RecyclerView) c.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertTrue(texts(c).contains("黑猪五花肉"));

        assertEquals("评价成功", comment(c, 4, "肥瘦相间, 很新鲜"));
        assertFalse(texts(c).contains("黑猪五花肉"));
        assertTrue(texts(c).contains("舟山带鱼"));

        GoodsConmmentActivity.start(c, "105");
        GoodsConmmentActivity g = next(c, GoodsConmmentActivity.class);
        waitUntil(() -> layout(g) != null && texts(g).contains("肥瘦相间, 很新鲜"));
        assertTrue(texts(g).toString(), texts(g).contains("肥瘦相间, 很新鲜"));

        assertEquals("评价成功", comment(c, 5, "带鱼很大"));
        assertTrue(c.isFinishing());
    }
}
