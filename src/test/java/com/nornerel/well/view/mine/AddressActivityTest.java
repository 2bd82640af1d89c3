/*
 * Tests address management reached from the mine tab. An address is added after picking a region
 * in the city picker dialog, then edited, then made the default, first with the server down and
 * then with it up, and the old default's row is swiped open and deleted. A second test opens the
 * picker before the region data have loaded. Helpers read rows as name, address and default flag,
 * send raw touch sequences for the swipe, and turn NumberPicker wheels through a private method so
 * their listeners fire.
 */
package com.nornerel.well.view.mine;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddressActivityTest extends MineTestBase {

    @Test
    public void addressAddedInAPickedRegionEditedMadeDefaultAndTheOldOneSwipedAway() throws Exception {
        MainActivity main = openMineTab();
        tap(main.findViewById(R.id.manageaddress));
        ActivityController<AddressActivity> list = next(main, AddressActivity.class);
        ListView rows = (ListView) list.get().findViewById(R.id.swipelistview);
        // The seeded list holds one address, and it is the default.
        expect("[张三 北京市北京市海淀区中关村大街1号 true]", () -> shown(rows).toString());

        // add: a missing name is refused; then the region is asked for and picked
        tap(list.get().findViewById(R.id.add_address));
        // The list is paused as when the edit screen covers it. The resume and settle after the
        // edit finishes are what show the new row.
        list.pause();
        EditAddressActivity edit = next(list.get(), EditAddressActivity.class).get();
        ((EditText) edit.findViewById(R.id.phone)).setText("13900139000");
        tap(edit.findViewById(R.id.save));
        assertTrue(ShadowToast.showedToast("请完善相关信息"));
        ((EditText) edit.findViewById(R.id.name)).setText("李四");
        ((EditText) edit.findViewById(R.id.address)).setText("天河路1号");
        tap(edit.findViewById(R.id.save));
        // With name, phone and street filled but no region, save opens the region picker dialog
        // instead of saving.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Moving the province wheel to index 1 refills the city wheel with 广州市 first. Confirming
        // with the other wheels left at their first entries gives 广东省广州市天河区.
        turn((NumberPicker) picker.findViewById(R.id.city_picker_province), 1);
        assertEquals("广州市", ((NumberPicker) picker.findViewById(R.id.city_picker_city)).getDisplayedValues()[0]);
        tap(picker.findViewById(R.id.city_picker_confirm));
        assertEquals("广东省广州市天河区", ((TextView) edit.findViewById(R.id.tv_selectaddress)).getText().toString());
        tap(edit.findViewById(R.id.save));
        waitUntil(edit::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));
        assertTrue(edit.isFinishing());
        list.resume();
        settle();
        expect("[张三 北京市北京市海淀区中关村大街1号 true, 李四 广东省广州市天河区天河路1号 false]", () -> shown(rows).toString());

        // edit the new one
        tap(row(rows, 1).findViewById(R.id.edit));
        list.pause();
        edit = next(list.get(), EditAddressActivity.class).get();
        // The edit screen fills the region text from the stored address.
        assertEquals("广东省广州市天河区", ((TextView) edit.findViewById(R.id.tv_selectaddress)).getText().toString());
        // refused without its street: the reason shows and the screen stays
        ((EditText) edit.findViewById(R.id.address)).setText("");
        tap(edit.findViewById(R.id.save));
        waitUntil(() -> ShadowToast.showedToast("请完善收货地址信息"));
        assertTrue(ShadowToast.showedToast("请完善收货地址信息"));
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.address)).setText("天河路2号");
        tap(edit.findViewById(R.id.save));
        waitUntil(edit::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertTrue(edit.isFinishing());
        list.resume();
        settle();
        expect("[张三 北京市北京市海淀区中关村大街1号 true, 李四 广东省广州市天河区天河路2号 false]", () -> shown(rows).toString());

        // made the default: while the server is down the failure shows and the row stays unchecked
        server.down(true);
        tap(row(rows, 1).findViewById(R.id.isdefault));
        waitUntil(() -> ShadowToast.showedToast("HTTP 503 Service Unavailable"));
        assertTrue(ShadowToast.showedToast("HTTP 503 Service Unavailable"));
        // While the server is down, the default flag change does not show; both rows keep their
        // old checkbox states.
        expect("[张三 北京市北京市海淀区中关村大街1号 true, 李四 广东省广州市天河区天河路2号 false]", () -> shown(rows).toString());
        server.down(false);
        // then made the default, and the old one swiped away
        tap(row(rows, 1).findViewById(R.id.isdefault));
        // The default moves to the new row, and the old default is unchecked.
        expect("[张三 北京市北京市海淀区中关村大街1号 false, 李四 广东省广州市天河区天河路2号 true]", () -> shown(rows).toString());
        swipeLeft(rows, 0);
        ViewGroup menu = (ViewGroup) row(rows, 0).getChildAt(1);
        // After the swipe, the row is scrolled left by exactly the width of its menu, child 1 of
        // the swipe row, so the whole menu is open.
        assertEquals(menu.getWidth(), row(rows, 0).getScrollX());
        tap(menu.getChildAt(0));
        expect("[李四 广东省广州市天河区天河路2号 true]", () -> shown(rows).toString());
        // as the server has it
        list.pause().resume();
        settle();
        expect("[李四 广东省广州市天河区天河路2号 true]", () -> shown(rows).toString());
    }

    @Test
    public void theRegionPickerOpenedBeforeTheRegionsLoadedListsThemOnceLoaded() {
        signIn();
        // no edit screen of another test is left holding its address (Android destroys them)
        ReflectionHelpers.setStaticField(EditAddressActivity.class, "editingAddress", null);
        // The TestScheduler holds back work scheduled on it through holdIo, including the region
        // load, until triggerActions.
        TestScheduler io = new TestScheduler();
        holdIo(io);
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.name)).setText("李四");
        ((EditText) edit.findViewById(R.id.phone)).setText("13900139000");
        tap(edit.findViewById(R.id.save));
        // The province wheel is disabled while the regions have not loaded.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.city_picker_province).isEnabled());
        // After cancelling and letting the load finish, a second save opens a picker filled with
        // the loaded regions.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.city_picker_cancel));
        io.triggerActions();
        settle();
        tap(edit.findViewById(R.id.save));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("北京市", ((NumberPicker) picker.findViewById(R.id.city_picker_city)).getDisplayedValues()[0]);
        assertEquals("海淀区", ((NumberPicker) picker.findViewById(R.id.city_picker_district)).getDisplayedValues()[0]);
    }

    /** A list row: the swipe row around the item's own view. */
    private static ViewGroup row(ListView rows, int position) {
        // ListView children are only the attached rows, so the first visible position is
        // subtracted to get the child for an adapter position.
        return (ViewGroup) rows.getChildAt(position - rows.getFirstVisiblePosition());
    }

    /** Name, address and whether it is the default, row by row. */
    private static List<String> shown(ListView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View item = rows.getChildAt(i);
            out.add(((TextView) item.findViewById(R.id.name)).getText() + " " + ((TextView) item.findViewById(R.id.address)).getText()
                    + " " + ((CheckBox) item.findViewById(R.id.isdefault)).isChecked());
        }
        return out;
    }

    /** A finger drawn from right to left across the row. */
    private static void swipeLeft(ListView rows, int position) {
        View row = row(rows, position);
        // The finger starts at 90% of the list width, halfway down the row.
        float x = rows.getWidth() * 0.9f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Six moves 10 ms apart, each 50 px further left, then the finger lifts 300 px left of the
        // start.
        for (int i = 1; i <= 6; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 50, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, x - 300, y, 0));
        settle();
    }

    /** The user turns a wheel of the picker to {@code value}. */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        // setValueInternal with notify true fires the wheel's value-change listener, as a user's
        // turn does. The public setValue passes false and so fires nothing.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, value, true);
    }
}
