/*
 * Checks the main screen's mine tab. It shows the stored nickname and the head picture cut round,
 * and every listed row starts its own screen. The service phone dials only once CALL_PHONE is
 * granted. A nickname saved on the user info screen must reach a mine tab recreated by switching
 * tabs, with no NullPointerException from MineFragment reported to RxJava.
 */
package com.nornerel.well.view.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;

import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.view.ordermanager.OrderManagerActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make drawn bitmaps hold real pixels, so colours and the transparent corner can
 * be compared.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest extends MineTestBase {

    @Test
    public void mineTabShowsTheStoredUserOpensItsRowsAndDialsTheServiceOncePermitted() throws Exception {
        MainActivity main = openMineTab();
        assertTrue(texts(main).toString(), texts(main).contains("小明"));
        // the stored head_pic, as the server serves it, cut round
        ImageView head = (ImageView) main.findViewById(R.id.roundimg);
        // The expected colour is decoded from the server's own file at the same point, so the
        // check does not depend on what the image holds.
        int served = fetch("Public/upload/head/1.png").getPixel(32, 32);
        waitUntil(() -> shown(head).getPixel(32, 32) == served);
        assertEquals(served, shown(head).getPixel(32, 32));
        // The pixel at (1,1) lies outside the round cut, so an alpha of 0 proves the picture was
        // clipped to a circle.
        assertEquals(0, Color.alpha(shown(head).getPixel(1, 1)));

        Object[][] rows = {{R.id.roundimg, UserInfoActivity.class}, {R.id.nickname, UserInfoActivity.class},
                {R.id.settting, SettingsActivity.class}, {R.id.allorder, OrderManagerActivity.class},
                {R.id.waitpay, OrderManagerActivity.class}, {R.id.waitsend, OrderManagerActivity.class},
                {R.id.waitreceive, OrderManagerActivity.class}, {R.id.waitassess, OrderManagerActivity.class},
                {R.id.mycoupon, MyCouponActivity.class}, {R.id.manageaddress, AddressActivity.class},
                {R.id.mycollect, MyCollectActivity.class}, {R.id.helpcenter, HelpCenterActivity.class}};
        // getNextStartedActivity consumes the intent it returns, so each tap is checked against
        // exactly the screen it started.
        for (Object[] row : rows) {
            tap(main.findViewById((Integer) row[0]));
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // the service phone asks for CALL_PHONE; refused, nothing is dialled
        tap(main.findViewById(R.id.service_phone));
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, answerPermission(main, false));
        assertNull(shadowOf(main).getNextStartedActivity());
        // asked again and allowed, it dials
        tap(main.findViewById(R.id.service_phone));
        answerPermission(main, true);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01055500000", call.getDataString());
    }

    @Test
    public void aProfileChangeReachesTheMineTabShownNotOneLeftBefore() {
        MainActivity main = openMineTab();
        // away to the home tab and back: a new mine tab; the old one's views are gone
        tap(main.findViewById(R.id.recommend));
        tap(main.findViewById(R.id.mine));
        tap(main.findViewById(R.id.nickname));
        UserInfoActivity info = next(main, UserInfoActivity.class).get();
        ((EditText) info.findViewById(R.id.nickname)).setText("小红");
        tap(info.findViewById(R.id.save));
        // The saved nickname reaches the main screen asynchronously, so the test waits before
        // asserting.
        waitUntil(() -> texts(main).contains("小红"));
        assertTrue(texts(main).toString(), texts(main).contains("小红"));
        // Any NullPointerException that RxJava reported with a MineFragment frame means a
        // subscriber touched the replaced fragment; the list must be empty.
        assertEquals("[]", nullPointersIn(MineFragment.class).toString());
    }
}
