/*
 * Tests the standalone cart screen that a goods detail's cart button opens, against the signed-in
 * test cart. swipeDelete drags a row left with raw touch events and taps the delete action in its
 * revealed menu. fromGoodsDetail builds the detail screen and then the cart screen from the
 * intents each one starts. It returns the cart's controller so a test can destroy that screen
 * itself. Row lookups and price checks come from ShopCartFragmentTest's helpers.
 */
package com.nornerel.well.view.shopcart;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.nornerel.well.view.shopcart.ShopCartFragmentTest.addKiwi;
import static com.nornerel.well.view.shopcart.ShopCartFragmentTest.row;
import static com.nornerel.well.view.shopcart.ShopCartFragmentTest.see;
import static com.nornerel.well.view.shopcart.ShopCartFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopCartActivityTest extends AppTestBase {

    /** Swipes row i to the left and taps its "删除", once the cart's replies have come (each reloads the rows and closes their menus). */
    static void swipeDelete(ListView list, int i) {
        settle();
        // row gives the row's content, and its parent is the swipeable line, whose second child
        // holds the menu.
        View line = (View) row(list, i).getParent();
        float y = line.getTop() + line.getHeight() / 2f, x = 300; // inside the screen's 320 px, which a frame may lay the list out at again
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of 60 px in 10 ms steps take the finger from x 300 to 0, and the up event at
        // t + 60 ends there.
        for (int k = 1; k <= 5; k++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, x - k * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 300, y, 0));
        settle();
        View delete = ((ViewGroup) ((ViewGroup) line).getChildAt(1)).getChildAt(0);
        // The delete button is tapped only after the line's positive scroll shows the menu was
        // opened.
        assertEquals(true, line.getScrollX() > 0);
        delete.performClick();
    }

    /** The cart screen as a goods detail's cart button opens it. */
    static ActivityController<ShopCartActivity> fromGoodsDetail(MainActivity main) {
        // launch only starts the detail from main, and the intent is built into a real activity on
        // the next line.
        ShopDetailActivity.launch(main, "101", 0);
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        detail.findViewById(R.id.cart).performClick();
        // The next intent must target the cart screen, and setup() brings that screen to resumed
        // before the controller is returned.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopCartActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ShopCartActivity.class, next).setup();
    }

    @Test
    public void cartFromGoodsDetailDeletesLinesDownToEmptyView() {
        signIn();
        addKiwi();
        // A third line, goods 110, is added straight through the API and waited on with
        // toBlocking, so the cart's first load already holds it.
        APIUtil.getInstance().getWellApi().addCart2(Sign.addCart("110", "1", "[27]", "1")).toBlocking().first();
        ShopCartActivity cart = fromGoodsDetail(startMain()).get();
        see("海南香蕉", cart, 2, R.id.goods_name);
        see("¥125.40", cart, -1, R.id.all_price);
        ListView list = (ListView) cart.findViewById(R.id.swipelistview);
        settle();
        // Unticking row 1 lowers the total from ¥125.40 to ¥95.60, so that line is worth ¥29.80.
        row(list, 1).findViewById(R.id.checkbox).performClick();
        see("¥95.60", cart, -1, R.id.all_price);

        swipeDelete(list, 0); // the lines below keep their own ticks
        // Only the ticked banana line is left in the total at ¥15.80, so the deleted line was
        // worth ¥79.80 (95.60 − 15.80), and the kiwi row stays unticked.
        see("¥15.80", cart, -1, R.id.all_price);
        see("徐香猕猴桃", cart, 0, R.id.goods_name);
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.checkbox)).isChecked());

        swipeDelete(list, 0);
        see("海南香蕉", cart, 0, R.id.goods_name);
        // Deleting the last line leaves a ¥0.00 total, shows the list's empty view and hides the
        // bottom bar.
        swipeDelete(list, 0);
        see("¥0.00", cart, -1, R.id.all_price);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.rv_bottom).getVisibility());
    }

    @Test
    public void leftCartScreenTakesNoLaterTotalsOrTicks() {
        signIn();
        addKiwi();
        MainActivity main = startMain();
        ActivityController<ShopCartActivity> left = fromGoodsDetail(main);
        // With every line ticked, the cart screen's total is ¥109.60 before it is left.
        see("¥109.60", left.get(), -1, R.id.all_price);
        settle();
        left.get().findViewById(R.id.back).performClick(); // the cart screen closed, then the cart tab unticks the kiwis
        // The destroyed screen's controller is kept, so its views can still be read at the end.
        left.pause().stop().destroy();
        main.findViewById(R.id.cart).performClick();
        see("徐香猕猴桃", main, 1, R.id.goods_name);
        settle();
        // Unticking the kiwis on the cart tab lowers that total by ¥29.80, to ¥79.80.
        row((ListView) main.findViewById(R.id.swipelistview), 1).findViewById(R.id.checkbox).performClick();
        see("¥79.80", main, -1, R.id.all_price);
        // The destroyed screen must keep its old total and its check-all tick, showing that the
        // tab's change did not reach it.
        assertEquals("¥109.60", text(left.get().getWindow().getDecorView(), R.id.all_price));
        assertTrue(((CheckBox) left.get().findViewById(R.id.cb_checkall)).isChecked());
    }
}
