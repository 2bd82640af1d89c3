package com.nornerel.well.view.ordermanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.widget.HostedDialog;
import com.nornerel.well.widget.swipetoloadlayout.SwipeToLoadLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The way to the order screens (signed in, the mine tab, one of its order entries) and what tests read there. */
abstract class OrdersTestBase extends AppTestBase {
    /**
     * The action buttons, left to right. buttons() and tap() look only at these ids.
     */
    static final int[] BUTTONS = {R.id.btton1, R.id.btton2, R.id.btton3, R.id.btton4};
    /** What a request shows while the server is down. */
    static final String DOWN = "HTTP 503 Service Unavailable";

    /** Signed in, the main screen on its mine tab. */
    MainActivity mineTab() {
        // Signs in before the main screen starts, so the screen starts signed in.
        signIn();
        MainActivity main = startMain();
        main.findViewById(R.id.mine).performClick();
        settle();
        return main;
    }

    /** The order screen the mine tab's entry {@code entry} opens. */
    OrderManagerActivity openOrders(int entry) {
        MainActivity main = mineTab();
        main.findViewById(entry).performClick();
        return loaded(next(main, OrderManagerActivity.class));
    }

    /** The order screen once its page has come from the server. */
    static OrderManagerActivity loaded(OrderManagerActivity a) {
        // Only for pages that list at least one order.
        waitUntil(() -> !orderSns(a).isEmpty());
        return a;
    }

    /** The screen {@code from} started last, as Android would start it, loaded and laid out. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The next started intent is taken off Robolectric's queue, so each start can be read
        // once. With none, getComponent() fails on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the very intent the screen sent, so it gets its extras as Android would
        // deliver them.
        T t = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return t;
    }

    /** As next(), but as Android restores the screen after the app's process died: its static fields null. */
    static <T extends Activity> T restored(Activity from, Class<T> cls, String... statics) {
        // Each named static field of cls is nulled before the screen is built.
        for (String field : statics) ReflectionHelpers.setStaticField(cls, field, null);
        return next(from, cls);
    }

    /** A layout pass tall enough for every row. */
    static View layout(Activity a) {
        View v = a.getWindow().getDecorView();
        // Exact 480 × 6000 px, so the lists lay out every row as a child; views() sees only
        // laid-out, shown views.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 6000);
        return v;
    }

    /** The shown page of the order screen. */
    static View page(OrderManagerActivity a) {
        layout(a);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The pager keeps more than the shown page; the visible hint picks the current one.
            if (f instanceof BaseOederFragment && f.getUserVisibleHint()) return f.getView();
        }
        // Null when no page is shown; callers then fail on it.
        return null;
    }

    /**
     * Depth first, parent before children. It skips views that are not shown and adds the rest to
     * out, which it returns.
     */
    static List<View> views(View v, int id, List<View> out) {
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }

    /** The order numbers listed on the shown page, in order. */
    static List<String> orderSns(OrderManagerActivity a) {
        List<String> sns = new ArrayList<>();
        for (View v : views(page(a), R.id.order_id, new ArrayList<>())) sns.add(((TextView) v).getText().toString());
        return sns;
    }

    /** The list row of the order numbered {@code sn}. */
    static View row(OrderManagerActivity a, String sn) {
        for (View v : views(page(a), R.id.order_id, new ArrayList<>())) {
            // The row is the grandparent of its order_id text, so this depends on that nesting in
            // the row layout.
            if (((TextView) v).getText().toString().equals(sn)) return (View) v.getParent().getParent();
        }
        throw new AssertionError("no row " + sn);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The action buttons shown, left to right. */
    static List<String> buttons(View root) {
        List<String> out = new ArrayList<>();
        for (int id : BUTTONS) {
            // Visibility of the button alone, while tap() also needs its parents shown.
            if (root.findViewById(id).getVisibility() == View.VISIBLE) out.add(text(root, id));
        }
        return out;
    }

    /** Taps the button labelled {@code label}. */
    static void tap(View root, String label) {
        for (int id : BUTTONS) {
            if (root.findViewById(id).isShown() && text(root, id).equals(label)) {
                // Cleared just before the click, so toast() returns what this tap showed.
                ShadowToast.reset();
                root.findViewById(id).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** The open confirm dialog's message; taps its {@code buttonId}. */
    static String answerDialog(AppCompatActivity a, int buttonId) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // isAdded picks the host of the dialog that is open now.
            if (f instanceof HostedDialog.Host && f.isAdded()) {
                Dialog d = ((HostedDialog.Host) f).getDialog();
                String message = ((TextView) d.findViewById(R.id.easy_dialog_message)).getText().toString();
                // Cleared before answering, so the toast that follows is the request's.
                ShadowToast.reset();
                d.findViewById(buttonId).performClick();
                settle();
                return message;
            }
        }
        // Null when no dialog is open.
        return null;
    }

    static String confirm(AppCompatActivity a) {
        return answerDialog(a, R.id.easy_dialog_confirm);
    }

    /** The toast shown since the last tap. */
    static String toast() {
        // Waits for a toast after the last reset, so this is the one the tap or answer caused.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a toast {@code text} has been shown since the last reset (a late toast of another screen may come after it). */
    static boolean shown(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
        return ShadowToast.showedToast(text);
    }

    /** Pull to refresh (more = false) or up to load more on the shown page. */
    static void pull(OrderManagerActivity a, boolean more) {
        SwipeToLoadLayout s = (SwipeToLoadLayout) page(a).findViewById(R.id.swipetoloadlayout);
        // An array, so the observer below can set it.
        boolean[] reloaded = {false};
        ((RecyclerView) page(a).findViewById(R.id.swipe_target)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        ShadowToast.reset();
        // Starts the load directly rather than by drag, then waits until the adapter reports a
        // full change.
        if (more) s.setLoadingMore(true);
        else s.setRefreshing(true);
        waitUntil(() -> reloaded[0]);
        settle();
    }
}
