/*
 * Registration tests. The first runs the full flow from the login screen: phone and SMS code, a
 * submit that fails while the server is down, then a matching password, and a later fresh login
 * with the new account. The second checks the phone and code rules and the sixty-second countdown.
 * For that it installs a TestScheduler as RxJava's computation scheduler, so the test steps time
 * itself, and restores the defaults in finally.
 */
package com.nornerel.well.view.login;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static com.nornerel.well.view.login.LoginActivityTest.codeStep;
import static com.nornerel.well.view.login.LoginActivityTest.logIn;
import static com.nornerel.well.view.login.LoginActivityTest.next;
import static com.nornerel.well.view.login.LoginActivityTest.openLogin;
import static com.nornerel.well.view.login.LoginActivityTest.setPassword;
import static com.nornerel.well.view.login.LoginActivityTest.submitWhileServerDown;
import static com.nornerel.well.view.login.LoginActivityTest.tap;
import static com.nornerel.well.view.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registerWithSmsCodeLogsInNewUser() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        tap(login.findViewById(R.id.register));
        RegisterActivity register = next(login, RegisterActivity.class);
        // A number that does not appear in the login tests, so the account is new.
        SetPwdActivity setPwd = codeStep(register, "13900139000", SetPwdActivity.class);
        type(setPwd, R.id.newpwd, "abcdef");
        type(setPwd, R.id.confirmpwd, "abcdef");
        // Matching passwords are typed first, so the failing submit is not refused by the local
        // mismatch check.
        submitWhileServerDown(setPwd);
        setPassword(setPwd, "abcdef");
        settle();
        // Registering also finishes the login screen and selects main's mine tab.
        assertTrue(login.isFinishing());
        assertFalse(UserData.getUser_id().isEmpty());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.mine)).isChecked());

        // Clearing stored user data makes the login below depend on the new account alone.
        UserData.clear();
        assertTrue(logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900139000", "abcdef"));
    }

    @Test
    public void phoneAndCodeRulesAndSixtySecondCountdown() {
        TestScheduler clock = new TestScheduler();
        // RxJavaPlugins refuses a second schedulers hook, so it is reset before registering.
        // Schedulers.reset then makes Schedulers.computation() return the hook's TestScheduler.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerSchedulersHook(new RxJavaSchedulersHook() {
            @Override
            public Scheduler getComputationScheduler() {
                return clock;
            }
        });
        Schedulers.reset();
        try {
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            TextView get = (TextView) register.findViewById(R.id.getverification);
            View nextStep = register.findViewById(R.id.next_step);
            type(register, R.id.phonenum, "12345678901");
            assertEquals("请输入正确格式的手机号", ((TextView) register.findViewById(R.id.phonenum)).getError().toString());
            assertFalse(get.isClickable());
            type(register, R.id.phonenum, "13900139000");
            tap(get);
            waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
            // triggerActions runs only actions due at the clock's current time, which starts the
            // countdown at 60s without any time passing.
            clock.triggerActions();
            settle();
            assertEquals("60s", get.getText().toString());
            assertFalse(get.isClickable());
            for (int left = 59; left > 0; left--) { // one second a step, as the time passes
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                // Idling the main looper runs the work the tick posted there before the text is
                // read.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(left + "s", get.getText().toString());
            }
            // The sixtieth second restores the label and makes the button clickable again.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("获取验证码", get.getText().toString());
            assertTrue(get.isClickable());

            // The code length is checked on its own: five digits keep next step disabled, and six
            // enable it.
            type(register, R.id.verification, "12345");
            assertFalse(nextStep.isClickable());
            type(register, R.id.verification, "123456");
            assertTrue(nextStep.isClickable());
        } finally {
            // Restores the default schedulers, so later tests do not run on the TestScheduler.
            RxJavaPlugins.getInstance().reset();
            Schedulers.reset();
        }
    }
}
