package com.nornerel.well.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import rx.Scheduler;
import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's own pages, reached as the user does: signed in, the mine tab, then its rows. */
abstract class MineTestBase extends AppTestBase {
    /** Every error that reached a subscriber, those its onError drops included (RxJava reports them). */
    protected final List<Throwable> rxErrors = new CopyOnWriteArrayList<>();

    /**
     * A clean plugin state for every test, so each test's errors land in its own list.
     */
    @Before
    public void collectRxErrors() {
        // RxJavaPlugins accepts one error handler; registering again without a reset throws
        // IllegalStateException.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                rxErrors.add(e);
            }
        });
    }

    @After
    public void resetRx() {
        // Drops this test's handler and any schedulers hook, so no later test keeps a held io
        // scheduler.
        RxJavaPlugins.getInstance().reset();
        Schedulers.reset();
    }

    /** From now on the app's background (io) work waits until the test runs it: {@code io.triggerActions()}. */
    protected static void holdIo(TestScheduler io) {
        // Only io is replaced; the other schedulers stay as they were.
        RxJavaPlugins.getInstance().registerSchedulersHook(new RxJavaSchedulersHook() {
            @Override
            public Scheduler getIOScheduler() {
                return io;
            }
        });
        // Schedulers reads the hook only when it builds its instances, so without a reset io()
        // would not return the test scheduler.
        Schedulers.reset();
    }

    /** The null pointers among {@link #rxErrors} thrown through these screens: a view or context used once gone. */
    protected List<Throwable> nullPointersIn(Class<?>... screens) {
        // Inner, anonymous and lambda classes count as their screen: "MineFragment$1" becomes
        // "MineFragment".
        return rxErrors.stream().filter(e -> e instanceof NullPointerException && Arrays.stream(e.getStackTrace()).anyMatch(
                s -> Arrays.stream(screens).anyMatch(c -> s.getClassName().replaceFirst("\\$.*", "").equals(c.getName())))).collect(Collectors.toList());
    }

    /** The seed user signed in, the app started and the mine tab tapped. */
    protected MainActivity openMineTab() {
        signIn();
        MainActivity main = startMain();
        tap(main.findViewById(R.id.mine));
        return main;
    }

    protected static void tap(View view) {
        view.performClick();
        // Lets the work started by the click finish before the test looks.
        settle();
    }

    /** The screen {@code from} has just started, built as Android builds it, once it has loaded. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // Takes the started intent off the list, and the screen is built with it, so its extras
        // reach the screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller;
    }

    /** Waits for a loaded screen to show {@code expected}, then checks it does. */
    protected static void expect(Object expected, Supplier<Object> shown) {
        waitUntil(() -> expected.equals(shown.get()));
        assertEquals(expected, shown.get());
    }

    /** What an image view shows once its cross-fade is over, drawn at 64x64. */
    protected static Bitmap shown(ImageView view) {
        Drawable d = view.getDrawable();
        if (d instanceof TransitionDrawable) {
            // The last layer is the image faded in; the earlier one is the placeholder fading out.
            d = ((TransitionDrawable) d).getDrawable(((TransitionDrawable) d).getNumberOfLayers() - 1);
        }
        // 64x64 whatever the view's size, so (32, 32) is the centre and (1, 1) a corner.
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 64, 64);
        d.draw(new Canvas(b));
        return b;
    }

    /**
     * Answers the system's permission screen that {@code activity} has just opened, as the user
     * would: allow or deny. Returns the permissions asked for.
     */
    protected static String[] answerPermission(Activity activity, boolean allow) {
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The permission screen is also recorded as a plain start; it is taken off here so a later
        // getNextStartedActivity does not return it.
        shadowOf(activity).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Left at 0, which is PERMISSION_GRANTED, when the user allows.
        int[] results = new int[names.length];
        if (allow) {
            // Granted in the application too, so a later permission check by the app passes.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        settle();
        return names;
    }

    /** An image as the server serves it. */
    protected static Bitmap fetch(String path) throws IOException {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
