/*
 * Login screen tests, plus the step helpers the other login-flow tests import. Each helper drives
 * the UI on Robolectric's main looper and then waits with waitUntil for a visible result, such as
 * a toast or the activity finishing. Callers chain the helpers in the order the screens open, with
 * next turning each started intent into the following built activity. Toast-based waits reset
 * ShadowToast first, so a toast from an earlier step cannot end them.
 */
package com.nornerel.well.view.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    /** A tap on a view that lets itself be tapped; the looper runs so the next tap is not debounced. */
    public static void tap(View v) {
        // performClick runs a listener even on an unclickable view, so this assert is what makes
        // the tap one a user could make.
        assertTrue("not clickable: " + v, v.isClickable());
        v.performClick();
        settle();
    }

    /**
     * setText fires the field's TextWatchers as typing does, which is what the clickable checks in
     * loginButtonNeedsPhoneAndPassword depend on.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Logged out: the mine tab sends to the login screen, which is opened here. */
    public static LoginActivity openLogin(MainActivity main) {
        tap(main.findViewById(R.id.mine));
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Logs in on a login screen; true when it closed with the user stored. */
    public static boolean logIn(LoginActivity login, String phone, String pwd) {
        // Without clearing, an earlier toast would end the wait below at once.
        ShadowToast.reset();
        type(login, R.id.phone, phone);
        type(login, R.id.password, pwd);
        tap(login.findViewById(R.id.login));
        waitUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        // Success also needs the stored mobile to equal this phone, so a screen that closed
        // without storing this user returns false.
        return login.isFinishing() && phone.equals(UserData.getMobile());
    }

    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent the previous screen started, checks its class, and builds that activity
        // through the full setup lifecycle.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Phone, SMS code (a wrong one first), then the next step; returns the screen it opens. */
    public static <T extends Activity> T codeStep(Activity a, String phone, Class<T> nextCls) {
        type(a, R.id.phonenum, phone);
        tap(a.findViewById(R.id.getverification));
        TextView get = (TextView) a.findViewById(R.id.getverification);
        // A text ending in s is the running countdown, e.g. 60s, during which the button is not
        // clickable.
        waitUntil(() -> get.getText().toString().endsWith("s"));
        assertFalse(get.isClickable());
        String code = server.lastSmsCode(phone);
        // The wrong code is whichever of 000000 and 111111 differs from the sent code, so it can
        // never be right by chance.
        type(a, R.id.verification, code.equals("000000") ? "111111" : "000000");
        ShadowToast.reset();
        tap(a.findViewById(R.id.next_step));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.verification, code);
        tap(a.findViewById(R.id.next_step));
        // The code screen finishes itself once the code is accepted, and only then is the next
        // started activity read.
        waitUntil(a::isFinishing);
        return next(a, nextCls);
    }

    /** Submits while the server is down: the failure shows and the screen stays; then the server is back. */
    public static void submitWhileServerDown(Activity a) {
        server.down(true);
        ShadowToast.reset();
        tap(a.findViewById(R.id.submit));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("HTTP 503 Service Unavailable", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        server.down(false);
    }

    /** New password and its confirmation, first two that differ. */
    public static void setPassword(Activity a, String pwd) {
        type(a, R.id.newpwd, pwd);
        // Appending 7 makes the confirmation differ from any password.
        type(a, R.id.confirmpwd, pwd + "7");
        tap(a.findViewById(R.id.submit));
        // The mismatch is checked right after the tap with no wait, so it has to be caught before
        // any request is made.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.confirmpwd, pwd);
        tap(a.findViewById(R.id.submit));
        waitUntil(a::isFinishing);
    }

    @Test
    public void logInWithPhoneOpensMineTabAndRefreshesBadge() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        assertFalse(logIn(login, "13800138000", "654321"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login leaves the user id empty.
        assertEquals("", UserData.getUser_id());

        assertTrue(logIn(login, "13800138000", "123456"));
        TextView badge = (TextView) main.findViewById(R.id.cart_count);
        // The badge becomes visible after login. Waiting on it before settle makes sure the count
        // has arrived before its text is read.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        settle();
        assertEquals("1", UserData.getUser_id());
        assertEquals("小明", UserData.getNick_name());
        assertTrue(((RadioButton) main.findViewById(R.id.mine)).isChecked());
        assertTrue(texts(main).contains("小明"));
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void thirdPartySignInStoresUserAndOpensMineTab() {
        int[] buttons = {R.id.qq, R.id.weichat, R.id.sina};
        String[] names = {"QQ用户", "WEIXIN用户", "SINA用户"};
        for (int i = 0; i < buttons.length; i++) {
            // Each button gets fresh user data and a fresh main screen, so one sign-in cannot
            // satisfy the next button's checks.
            UserData.clear();
            MainActivity main = startMain();
            LoginActivity login = openLogin(main);
            tap(login.findViewById(buttons[i]));
            RadioButton mine = (RadioButton) main.findViewById(R.id.mine);
            waitUntil(mine::isChecked);
            settle();
            assertTrue(login.isFinishing());
            assertEquals(names[i], UserData.getNick_name());
            assertFalse(UserData.getUser_id().isEmpty());
            assertTrue(texts(main).contains(names[i]));
        }
    }

    @Test
    public void loginButtonNeedsPhoneAndPassword() {
        // Built on its own rather than from main, since only the button's state is checked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.login);
        assertFalse(button.isClickable());
        type(login, R.id.phone, "13800138000");
        assertFalse(button.isClickable());
        type(login, R.id.password, "123456");
        assertTrue(button.isClickable());
        type(login, R.id.phone, "");
        assertFalse(button.isClickable());
    }
}
