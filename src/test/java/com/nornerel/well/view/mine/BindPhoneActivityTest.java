/*
 * Walks an account signed in with the qq button through phone binding: from the mine tab to the
 * user info screen's bind row, then through BindPhoneActivity's code step to setting a password.
 * Afterwards it expects a different stored user id and a freshly built user info screen that shows
 * the number with "更换手机" (change phone) and not "绑定手机" (bind phone). It ends by logging in from a
 * cleared session with the new number and password.
 */
package com.nornerel.well.view.mine;

import android.view.View;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.view.login.LoginActivity;
import com.nornerel.well.view.login.SetPwdActivity;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static com.nornerel.well.view.login.LoginActivityTest.logIn;
import static com.nornerel.well.view.login.LoginActivityTest.tap;
import static com.nornerel.well.view.login.LoginActivityTest.codeStep;
import static com.nornerel.well.view.login.LoginActivityTest.next;
import static com.nornerel.well.view.login.LoginActivityTest.setPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class BindPhoneActivityTest extends AppTestBase {

    @Test
    public void userInfoBindPhoneEntryBindsPhoneWithPassword() {
        // a QQ user, who has no mobile
        tap(Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.qq));
        // The qq login finishes asynchronously and the user id stays empty until then, so the id
        // read next belongs to that account.
        waitUntil(() -> !UserData.getUser_id().isEmpty());
        String qqUser = UserData.getUser_id();
        MainActivity main = startMain();
        tap(main.findViewById(R.id.mine));
        tap(main.findViewById(R.id.nickname));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        View bind = info.findViewById(R.id.bindphone);
        assertEquals(View.VISIBLE, bind.getVisibility());
        tap(bind);
        BindPhoneActivity bindPhone = next(info, BindPhoneActivity.class);
        SetPwdActivity setPwd = codeStep(bindPhone, "13700137000", SetPwdActivity.class);
        setPassword(setPwd, "qwerty");
        settle();
        // Binding must move the session to another user id, so the id saved before binding has to
        // differ from the current one.
        assertNotEquals(qqUser, UserData.getUser_id());
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(texts(info).containsAll(Arrays.asList("13700137000", "更换手机")));
        assertFalse(texts(info).contains("绑定手机"));

        // Clearing the stored user first makes the login below depend only on the number and
        // password just set.
        UserData.clear();
        assertTrue(logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13700137000", "qwerty"));
    }
}
