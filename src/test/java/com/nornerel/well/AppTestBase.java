package com.nornerel.well;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerel.well.common.RxBus;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.view.main.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the back end's replacement (stubs/server), started once. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so one server is shared by every test in the JVM.
     */
    protected static ShopServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // Port 0 takes any free port.
            server = ShopServer.start(0);
            // Constants.baseUrl is read from this setting when the app first uses it.
            System.setProperty("well.baseUrl", server.baseUrl());
        }
        // Each test starts from the server's seed data.
        server.reset();
        // A new event bus per test: screens of earlier tests stay subscribed to the old one.
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife drops taps until the main looper runs after one; a test may end before that.
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.set(null, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The seed user (13800138000), stored as LoginPresenter stores a user who logs in. */
    protected static void signIn() {
        UserData.setUser_id("1");
        UserData.setNick_name("小明");
        UserData.setHead_pic("Public/upload/head/1.png");
        UserData.setSex("1");
        UserData.setAddress_id("1");
        UserData.setMobile("13800138000");
    }

    /** The launcher activity, as Android starts it, once its first screen has loaded. */
    protected MainActivity startMain() {
        // setup() runs create, start and resume, as a launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Lets the main looper and the background calls run until {@code done} holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier done) {
        // On timeout this returns without failing, so callers must assert the outcome themselves.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                // The pause lets background threads make progress between looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the work in flight settle: waits until the main looper stays idle for a while. */
    protected static void settle() {
        long[] quietSince = {System.currentTimeMillis()};
        waitUntil(() -> {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince[0] = System.currentTimeMillis();
            }
            // The looper must stay idle for 600 ms, and any busy check restarts the wait; the
            // overall limit is still 10 s.
            return System.currentTimeMillis() - quietSince[0] > 600;
        });
    }

    /** Texts shown on the activity's screen, in view order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped along with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; the order is depth-first, parents before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
