package com.nornerel.well.view.shopcart;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ShopCartFragmentTest extends AppTestBase {

    /** A second line in the seed user's cart: goods 109 (29.80), one. */
    public static void addKiwi() {
        APIUtil.getInstance().getWellApi().addCart2(Sign.addCart("109", "1", "[26]", "1")).toBlocking().first();
    }

    /** Row i of the cart list, after a layout pass (each row is wrapped with its swipe menu). */
    public static View row(ListView list, int i) {
        if (list == null) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildCount() > i ? ((ViewGroup) list.getChildAt(i)).getChildAt(0) : null;
    }

    public static String text(View parent, int id) {
        return parent == null ? null : ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for the server's answer to show: {@code id} in row {@code i} (or on the screen when i < 0) reads {@code want}. */
    public static void see(String want, Activity screen, int i, int id) {
        View top = screen.getWindow().getDecorView();
        waitUntil(() -> want.equals(text(i < 0 ? top : row((ListView) top.findViewById(R.id.swipelistview), i), id)));
        assertEquals(want, text(i < 0 ? top : row((ListView) top.findViewById(R.id.swipelistview), i), id));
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
        see("¥109.60", main, -1, R.id.all_price);
        see("3", main, -1, R.id.cart_count);

        row(list, 0).findViewById(R.id.plus).performClick(); // 3 x 39.90 + 29.80
        see("¥149.50", main, -1, R.id.all_price);
        see("4", main, -1, R.id.cart_count);
        see("3", main, 0, R.id.number);
        see("1", main, 1, R.id.number);

        row(list, 0).findViewById(R.id.minus).performClick();
        see("¥109.60", main, -1, R.id.all_price);

        row(list, 1).findViewById(R.id.checkbox).performClick(); // the kiwis no longer counted
        see("¥79.80", main, -1, R.id.all_price);
        main.findViewById(R.id.cb_checkall).performClick();
        see("¥109.60", main, -1, R.id.all_price);

        row(list, 1).findViewById(R.id.number).performClick(); // the number dialog: 5 kiwis
        settle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dailog");
        View box = dialog.getDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.number)).setText("5");
        box.findViewById(R.id.sure).performClick();
        see("¥228.80", main, -1, R.id.all_price);
        see("7", main, -1, R.id.cart_count);
        see("5", main, 1, R.id.number);
        see("2", main, 0, R.id.number);
    }
}
