package com.nornerel.well.view.shopcart;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.view.mine.EditAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopCartFragmentTest extends AppTestBase {

    /** A second line in the seed user's cart: goods 109 (29.80), one. */
    public static void addKiwi() {
        // Blocks until the server answers, so the line exists before any screen loads the cart.
        APIUtil.getInstance().getWellApi().addCart2(Sign.addCart("109", "1", "[26]", "1")).toBlocking().first();
    }

    /** Row i of the cart list, after a layout pass (each row is wrapped with its swipe menu). */
    public static View row(ListView list, int i) {
        // A null list yields null, which text() passes on, so see() keeps waiting instead of
        // throwing.
        if (list == null) {
            return null;
        }
        // Without a layout pass the list has no children. 480 x 2000 px exactly gives room for
        // every row the tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Null while the list has fewer than i + 1 rows.
        return list.getChildCount() > i ? ((ViewGroup) list.getChildAt(i)).getChildAt(0) : null;
    }

    public static String text(View parent, int id) {
        return parent == null ? null : ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of {@code id} in row {@code i} of the screen's list (on the screen when i < 0), the list laid out as the screen draws. */
    static String shown(Activity screen, int i, int id) {
        View top = screen.getWindow().getDecorView();
        // The row index is clamped to 0, so a screen-wide read (i < 0) still lays the list out
        // without a negative index.
        View r = row((ListView) top.findViewById(R.id.swipelistview), Math.max(i, 0));
        return text(i < 0 ? top : r, id);
    }

    /** Waits for the server's answer to show: {@code id} in row {@code i} (or on the screen when i < 0) reads {@code want}. */
    public static void see(String want, Activity screen, int i, int id) {
        // Polls until the text matches. A row or list not there yet reads null and counts as not
        // yet.
        waitUntil(() -> want.equals(shown(screen, i, id)));
        // Asserted again so that a timeout fails showing the text actually on screen.
        assertEquals(want, shown(screen, i, id));
    }

    @Test
    public void cartTabChangesLinesAndShowsServerTotalAndBadge() {
        signIn();
        addKiwi();
        MainActivity main = startMain();
        main.findViewById(R.id.cart).performClick();
        see("红富士苹果", main, 0, R.id.goods_name);
        ListView list = (ListView) main.findViewById(R.id.swipelistview);
        see("徐香猕猴桃", main, 1, R.id.goods_name);
        // 2 x 39.90 for the apples + 29.80 for the kiwis.
        see("¥109.60", main, -1, R.id.all_price);
        // The badge counts pieces: 2 apples + 1 kiwi.
        see("3", main, -1, R.id.cart_count);
        settle(); // the rows' first binding sends their selection too

        row(list, 0).findViewById(R.id.plus).performClick(); // 3 x 39.90 + 29.80
        see("¥149.50", main, -1, R.id.all_price);
        // The badge now reads 3 + 1.
        see("4", main, -1, R.id.cart_count);
        see("3", main, 0, R.id.number);
        see("1", main, 1, R.id.number);

        // Back to 2 apples.
        row(list, 0).findViewById(R.id.minus).performClick();
        see("¥109.60", main, -1, R.id.all_price);

        row(list, 1).findViewById(R.id.checkbox).performClick(); // the kiwis no longer counted
        see("¥79.80", main, -1, R.id.all_price);
        // Tick-all counts the kiwis again.
        main.findViewById(R.id.cb_checkall).performClick();
        see("¥109.60", main, -1, R.id.all_price);

        row(list, 1).findViewById(R.id.number).performClick(); // the number dialog: 5 kiwis
        settle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dailog");
        View box = dialog.getDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.number)).setText("5");
        box.findViewById(R.id.sure).performClick();
        // 2 x 39.90 + 5 x 29.80 = 79.80 + 149.00 = 228.80. The badge reads 2 + 5 = 7.
        see("¥228.80", main, -1, R.id.all_price);
        see("7", main, -1, R.id.cart_count);
        see("5", main, 1, R.id.number);
        see("2", main, 0, R.id.number);

        row(list, 1).findViewById(R.id.checkbox).performClick(); // the kiwis unticked; another device then drops the apples, adds bananas and grapes
        see("¥79.80", main, -1, R.id.all_price);
        // These calls go straight to the server, so the screen learns of them only with its next
        // reply.
        APIUtil.getInstance().getWellApi().delCart(Sign.delCart("1")).toBlocking().first();
        APIUtil.getInstance().getWellApi().addCart2(Sign.addCart("110", "1", "[27]", "1")).toBlocking().first();
        APIUtil.getInstance().getWellApi().addCart2(Sign.addCart("111", "1", "[28]", "1")).toBlocking().first();
        settle();
        row(list, 1).findViewById(R.id.plus).performClick(); // the reply has more lines, moved up: each keeps its own tick
        see("6", main, 0, R.id.number);
        // 40.80 is the bananas' 15.80 plus the grapes. The unticked kiwis stay out of it.
        see("¥40.80", main, -1, R.id.all_price);
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(list, 2).findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void rebuiltCartViewShowsItsLinesAndLeftViewsTakeNoEvents() {
        List<String> failed = new ArrayList<>(); // what the cart screen's subscribers threw (RxJava hands it to its error handler)
        // RxJavaPlugins keeps one error handler per process and refuses a second registration, so
        // it is reset first and again in finally.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override public void handleError(Throwable e) {
                // Only errors thrown from ShopCartFragment or its nested classes are kept.
                if (e.getStackTrace()[0].getClassName().startsWith(ShopCartFragment.class.getName())) failed.add(Log.getStackTraceString(e));
            }
        });
        try {
            signIn();
            MainActivity main = startMain();
            main.findViewById(R.id.cart).performClick();
            see("红富士苹果", main, 0, R.id.goods_name);
            settle();
            FragmentManager fragments = main.getSupportFragmentManager();
            Fragment cart = fragments.findFragmentById(R.id.container);
            fragments.beginTransaction().detach(cart).commitNow(); // its view destroyed and built again, as a back stack does
            fragments.beginTransaction().attach(cart).commitNow();
            see("红富士苹果", main, 0, R.id.goods_name);
            settle();

            main.findViewById(R.id.recommend).performClick(); // the cart's view left for the home page, then a new cart
            main.findViewById(R.id.cart).performClick();
            see("¥79.80", main, -1, R.id.all_price);
            settle();
            // An empty list means no subscriber of the old or rebuilt views threw.
            assertEquals("[]", failed.toString());
        } finally {
            RxJavaPlugins.getInstance().reset();
        }
    }

    @Test
    public void stockLimitNothingSelectedNoAddressAndEmptyCart() {
        signIn();
        addKiwi();
        MainActivity main = startMain();
        main.findViewById(R.id.cart).performClick();
        see("徐香猕猴桃", main, 1, R.id.goods_name);
        ListView list = (ListView) main.findViewById(R.id.swipelistview);
        settle();

        row(list, 1).findViewById(R.id.number).performClick(); // more than the 35 in stock
        settle();
        View box = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dailog")).getDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.number)).setText("99");
        box.findViewById(R.id.sure).performClick();
        assertEquals("当前商品库存为35", ShadowToast.getTextOfLatestToast());
        // The refused number leaves the line at 1.
        see("1", main, 1, R.id.number);

        row(list, 0).findViewById(R.id.checkbox).performClick();
        // With the apples unticked, only the kiwis' 29.80 counts.
        see("¥29.80", main, -1, R.id.all_price);
        row(list, 1).findViewById(R.id.checkbox).performClick();
        see("¥0.00", main, -1, R.id.all_price);
        main.findViewById(R.id.order).performClick();
        assertEquals("请至少一选择一种商品", ShadowToast.getTextOfLatestToast());
        // Refused, so no order screen starts.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        settle(); // taps are frames apart (ButterKnife drops a second click within one)
        main.findViewById(R.id.cb_checkall).performClick();
        see("¥109.60", main, -1, R.id.all_price);
        // With no address id, ordering sends the user to edit an address.
        UserData.setAddress_id("");
        main.findViewById(R.id.order).performClick();
        assertEquals(EditAddressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Both lines are removed on the server. Leaving the tab and coming back loads the now
        // empty cart.
        APIUtil.getInstance().getWellApi().delCart(Sign.delCart("1,1001")).toBlocking().first();
        main.findViewById(R.id.recommend).performClick();
        main.findViewById(R.id.cart).performClick();
        settle();
        list = (ListView) main.findViewById(R.id.swipelistview);
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
        assertEquals(0, list.getCount());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.cart_count).getVisibility()); // the empty cart (-9) reaches the badge
    }

    @Test
    public void theNumberDialogClosesWhenTheScreenIsRecreated() {
        signIn();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        screen.get().findViewById(R.id.cart).performClick();
        see("红富士苹果", screen.get(), 0, R.id.goods_name);
        settle();
        // Opens the number dialog on the apples' line.
        row((ListView) screen.get().findViewById(R.id.swipelistview), 0).findViewById(R.id.number).performClick();
        settle();
        screen.recreate(); // turned while the dialog shows
        settle();
        // The rebuilt screen holds no number dialog, and its cart still loads.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("dailog"));
        see("红富士苹果", screen.get(), 0, R.id.goods_name);
    }
}
