/*
 * Robolectric tests of writing comments for an order's goods, opened from the orders list through
 * the base class's openOrders, row, tap and next helpers. write rates and fills one row, and send
 * taps that row's button and returns the toast; storedRank reads the latest stored comment from
 * the server's data. Each successful send removes its own row, so the next row moves up to index
 * 0, and the screen finishes once no rows are left. The second test rebuilds the screen as after
 * the process died and checks validation and two sends made before either answer arrives.
 */
package com.nornerel.well.view.ordermanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nornerel.well.R;
import com.nornerel.well.view.adapter.AddConmmentAdapter;
import com.nornerel.well.view.shopdetail.GoodsConmmentActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.nornerel.well.view.recommend.RecommendFragmentTest.shop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AddCommentActivityTest extends OrdersTestBase {

    /** Row i of the goods listed, the list laid out. */
    static View item(AddCommentActivity c, int i) {
        // The list is laid out first, so the RecyclerView's children exist before row i is read.
        layout(c);
        return ((RecyclerView) c.findViewById(R.id.recyclerview)).getChildAt(i);
    }

    /** Rates row i {@code stars} stars and writes {@code words} in its box. */
    static void write(AddCommentActivity c, int i, int stars, String words) {
        ((ViewGroup) item(c, i).findViewById(R.id.ratingbar)).getChildAt(stars - 1).performClick();
        ((EditText) item(c, i).findViewById(R.id.comment)).setText(words);
    }

    /** Sends the first row: the answer shown. */
    static String send(AddCommentActivity c) {
        // Reset first, so toast() waits for this send's answer and not an older toast.
        ShadowToast.reset();
        item(c, 0).findViewById(R.id.comment_btn).performClick();
        String answer = toast();
        // Laid out again after the answer, so the list shows the rows that remain.
        layout(c);
        return answer;
    }

    /** The rank the server stored with the latest comment. */
    static String storedRank() throws Exception {
        JsonArray all = (JsonArray) shop("comments");
        // The last entry in the server's comment list is the newest; its goods_rank holds the
        // stars as text, e.g. 4 stars as "4.0".
        return all.get(all.size() - 1).getAsJsonObject().get("goods_rank").getAsString();
    }

    @Test
    public void commentEachGoodsOfTheOrderThenItShowsUnderTheGoods() throws Exception {
        OrderManagerActivity a = openOrders(R.id.waitassess);
        tap(row(a, "201805200005"), "立即评价");
        AddCommentActivity c = next(a, AddCommentActivity.class);
        layout(c);
        // Order 201805200005 lists two goods.
        assertEquals(2, ((RecyclerView) c.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertTrue(texts(c).contains("黑猪五花肉"));

        write(c, 0, 4, "肥瘦相间, 很新鲜");
        write(c, 1, 5, "带鱼很大"); // each row keeps its own rating and words
        assertEquals("评价成功", send(c));
        assertEquals("4.0", storedRank());
        // The pork row is gone, and the fish row moved up to index 0 with its words kept.
        assertFalse(texts(c).contains("黑猪五花肉"));
        assertTrue(texts(c).contains("舟山带鱼"));
        assertEquals("带鱼很大", ((EditText) item(c, 0).findViewById(R.id.comment)).getText().toString());

        GoodsConmmentActivity.start(c, "105");
        GoodsConmmentActivity g = next(c, GoodsConmmentActivity.class);
        // The comment just sent comes from the server, so the goods comment page is polled until
        // it shows it.
        waitUntil(() -> layout(g) != null && texts(g).contains("肥瘦相间, 很新鲜"));
        assertTrue(texts(g).toString(), texts(g).contains("肥瘦相间, 很新鲜"));

        // Sending the remaining row stores 5 stars and leaves no rows, so the screen finishes.
        assertEquals("评价成功", send(c));
        assertEquals("5.0", storedRank());
        assertTrue(c.isFinishing());
    }

    /** The save check's answer (its button is hidden). */
    static String validate(AddConmmentAdapter adapter) {
        ShadowToast.reset();
        // Returns null when the check passes without a toast.
        adapter.validateComments();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void restoredAfterTheProcessDiedEveryRowIsCheckedAndEachAnswerRemovesItsOwnGoods() {
        OrderManagerActivity a = openOrders(R.id.waitassess);
        tap(row(a, "201805200005"), "立即评价");
        // Rebuilt as after process death from the intent's "order" extra; the adapter still lists
        // both goods.
        AddCommentActivity c = restored(a, AddCommentActivity.class, "order");
        RecyclerView list = (RecyclerView) c.findViewById(R.id.recyclerview);
        AddConmmentAdapter adapter = (AddConmmentAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        server.down(true);
        send(c);
        // Sending while down shows the base class's DOWN error.
        assertTrue(shown(DOWN));
        server.down(false);
        settle(); // the button drops a second tap within 500 ms

        // the first row rated, then a holder made as a scrolling list makes one
        ((ViewGroup) item(c, 0).findViewById(R.id.ratingbar)).getChildAt(3).performClick();
        // Row 0 has four stars and no words; the check must still answer notstarfinish after an
        // extra holder is made.
        adapter.createViewHolder(list, 0);
        assertEquals(c.getString(R.string.notstarfinish), validate(adapter));
        write(c, 1, 5, "带鱼很大");
        ((EditText) item(c, 0).findViewById(R.id.comment)).setText("肥瘦相间, 很新鲜");
        // Both rows now have stars and words, so the check shows no toast.
        assertNull(validate(adapter));

        // both sent before either answer comes
        item(c, 0).findViewById(R.id.comment_btn).performClick();
        item(c, 1).findViewById(R.id.comment_btn).performClick();
        // Each answer removes its own goods, so only after both are gone does the screen finish.
        waitUntil(c::isFinishing);
        assertTrue(c.isFinishing());
    }
}
