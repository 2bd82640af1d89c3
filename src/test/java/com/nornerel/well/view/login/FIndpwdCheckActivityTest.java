/*
 * Walks the forgotten-password flow from the login screen. The check screen takes phone and SMS
 * code through codeStep, the reset screen takes the new password through setPassword, and the same
 * login screen then accepts the new password.
 */
package com.nornerel.well.view.login;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.nornerel.well.view.login.LoginActivityTest.logIn;
import static com.nornerel.well.view.login.LoginActivityTest.openLogin;
import static com.nornerel.well.view.login.LoginActivityTest.tap;
import static com.nornerel.well.view.login.LoginActivityTest.codeStep;
import static com.nornerel.well.view.login.LoginActivityTest.next;
import static com.nornerel.well.view.login.LoginActivityTest.setPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FIndpwdCheckActivityTest extends AppTestBase {

    @Test
    public void findPasswordThenNewPasswordLogsIn() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        tap(login.findViewById(R.id.forgetpwd));
        FIndpwdCheckActivity check = next(login, FIndpwdCheckActivity.class);
        FindpasswordActivity reset = codeStep(check, "13800138000", FindpasswordActivity.class);
        assertTrue(texts(reset).contains("找回密码"));
        // setPassword submits a mismatched confirmation first, then the matching one, and waits
        // until the screen finishes.
        setPassword(reset, "newpass");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The login screen opened at the start is reused, and logIn types over its fields.
        assertTrue(logIn(login, "13800138000", "newpass"));
    }
}
