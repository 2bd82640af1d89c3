/*
 * Changes the signed-in user's password from the settings screen and proves it with real logins.
 * The old password is then refused with the "密码错误" (wrong password) toast and the new one
 * accepted. Submitting with the confirm field still empty must first give the "输入内容不能为空" (input
 * must not be empty) toast.
 */
package com.nornerel.well.view.mine;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.view.login.LoginActivity;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.nornerel.well.view.login.LoginActivityTest.logIn;
import static com.nornerel.well.view.login.LoginActivityTest.next;
import static com.nornerel.well.view.login.LoginActivityTest.submitWhileServerDown;
import static com.nornerel.well.view.login.LoginActivityTest.tap;
import static com.nornerel.well.view.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModifyPwdActivityTest extends AppTestBase {

    @Test
    public void changePasswordFromSettingsReplacesOldOne() {
        signIn();
        MainActivity main = startMain();
        tap(main.findViewById(R.id.mine));
        tap(main.findViewById(R.id.settting));
        SettingsActivity settings = next(main, SettingsActivity.class);
        tap(settings.findViewById(R.id.cahngepsd));
        ModifyPwdActivity modify = next(settings, ModifyPwdActivity.class);
        type(modify, R.id.oldpwd, "123456");
        type(modify, R.id.newpwd, "654321");
        tap(modify.findViewById(R.id.submit));
        // At this point only the old and new fields are filled, so the empty confirm field
        // triggers the refusal.
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.confirmpwd, "654321");
        submitWhileServerDown(modify);
        tap(modify.findViewById(R.id.submit));
        // The screen finishes asynchronously once the change succeeds, so the toast is read only
        // after isFinishing turns true.
        waitUntil(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        UserData.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both attempts reuse the same LoginActivity, so the failed one must leave it usable for
        // the second.
        assertFalse(logIn(login, "13800138000", "123456"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(login, "13800138000", "654321"));
    }
}
