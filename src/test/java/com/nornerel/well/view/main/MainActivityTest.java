package com.nornerel.well.view.main;

import android.content.Intent;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.view.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void loggedOutCartAndMineTabsOpenLoginAndKeepRecommend() {
        MainActivity main = startMain();
        for (android.widget.RadioButton tab : new android.widget.RadioButton[]{main.cart, main.mine}) {
            tab.performClick();
            settle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(main.recommend.isChecked());
            assertTrue(texts(main).contains("热销推荐"));
        }
    }
}
