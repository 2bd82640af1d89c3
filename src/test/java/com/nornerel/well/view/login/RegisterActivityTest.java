package com.nornerel.well.view.login;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.nornerel.well.view.login.LoginActivityTest.codeStep;
import static com.nornerel.well.view.login.LoginActivityTest.logIn;
import static com.nornerel.well.view.login.LoginActivityTest.next;
import static com.nornerel.well.view.login.LoginActivityTest.openLogin;
import static com.nornerel.well.view.login.LoginActivityTest.setPassword;
import static com.nornerel.well.view.login.LoginActivityTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registerWithSmsCodeLogsInNewUser() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        tap(login.findViewById(R.id.register));
        RegisterActivity register = next(login, RegisterActivity.class);
        SetPwdActivity setPwd = codeStep(register, "13900139000", SetPwdActivity.class);
        setPassword(setPwd, "abcdef");
        settle();
        assertTrue(login.isFinishing());
        assertFalse(UserData.getUser_id().isEmpty());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.mine)).isChecked());

        UserData.clear();
        assertTrue(logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900139000", "abcdef"));
    }
}
