/*
 * Tests MainActivity's bottom tabs and cart badge. While logged out, the cart and mine tabs start
 * LoginActivity and recommend stays checked. Cart counts posted on RxBus as IndexHolder set the
 * badge's text and visibility until the screen is destroyed.
 */
package com.nornerel.well.view.main;

import android.content.Intent;
import android.view.View;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.IndexHolder;
import com.nornerel.well.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void loggedOutCartAndMineTabsOpenLoginAndKeepRecommend() {
        MainActivity main = startMain();
        // The tab and badge fields are read directly, so they must stay visible to this package.
        for (android.widget.RadioButton tab : new android.widget.RadioButton[]{main.cart, main.mine}) {
            tab.performClick();
            settle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(main.recommend.isChecked());
            assertTrue(texts(main).contains("热销推荐"));
        }
    }

    @Test
    public void cartBadgeShowsAtMost99AndHidesAtZeroUntilTheScreenCloses() {
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = started.get();
        settle();
        // 150 is above the cap, so the badge reads 99.
        RxBus.getInstance().post(new IndexHolder(150));
        assertEquals(View.VISIBLE, main.cartCount.getVisibility());
        assertEquals("99", main.cartCount.getText().toString());
        RxBus.getInstance().post(new IndexHolder(0));
        assertEquals(View.INVISIBLE, main.cartCount.getVisibility());
        // The screen goes through pause, stop and destroy. A count of 5 posted afterwards must
        // leave the badge invisible.
        started.pause().stop().destroy();
        RxBus.getInstance().post(new IndexHolder(5));
        assertEquals(View.INVISIBLE, main.cartCount.getVisibility());
    }
}
