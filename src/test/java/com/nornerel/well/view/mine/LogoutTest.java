/*
 * Signs in, opens the mine tab and taps an exit button, either on that tab or on the settings
 * screen, then confirms the dialog tagged "exit". Both paths share one check: an empty user id, a
 * hidden cart count, and the main screen back on its recommend tab.
 */
package com.nornerel.well.view.mine;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioButton;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;

import static com.nornerel.well.view.login.LoginActivityTest.next;
import static com.nornerel.well.view.login.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Log out from the mine tab's exit and from the settings' exit, each after its confirm dialog. */
public class LogoutTest extends AppTestBase {

    /**
     * Set by startOnMineTab and read by confirmExitAndSeeLoggedOut, even when the dialog belongs
     * to the settings screen.
     */
    private MainActivity main;

    private void startOnMineTab() {
        signIn();
        main = startMain();
        // Waits until the signed-in state shows as a visible cart count, so the later INVISIBLE
        // check proves the logout changed it.
        waitUntil(() -> main.findViewById(R.id.cart_count).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.mine));
    }

    private void confirmExitAndSeeLoggedOut(FragmentActivity host) {
        // host must be the activity whose exit was tapped, because the dialog is looked up in that
        // activity's fragment manager.
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("exit");
        tap(dialog.getView().findViewById(R.id.easy_dialog_confirm));
        assertEquals("", UserData.getUser_id());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.cart_count).getVisibility());
        assertTrue(((RadioButton) main.findViewById(R.id.recommend)).isChecked());
        assertTrue(texts(main).contains("热销推荐"));
    }

    @Test
    public void mineTabExit() {
        startOnMineTab();
        tap(main.findViewById(R.id.exit));
        confirmExitAndSeeLoggedOut(main);
    }

    @Test
    public void settingsExit() {
        startOnMineTab();
        tap(main.findViewById(R.id.settting));
        SettingsActivity settings = next(main, SettingsActivity.class);
        tap(settings.findViewById(R.id.exit));
        confirmExitAndSeeLoggedOut(settings);
    }
}
