package com.nornerel.well.view.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.utils.AppManager;

/**
 * Base activity: sets the layout, binds the views, then runs initInject and initUIandListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with removeActivity in onDestroy, so every created activity is added and later
        // removed.
        AppManager.getInstance().addActivity(this);
        setContentView(initContentView());
        // Must follow setContentView, since binding looks up views in the layout just set.
        ButterKnife.bind(this);
        // Runs after binding so both hooks can use the bound views; initInject always runs first.
        initInject();
        initUIandListener();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * For the screens that are a contract's view (ContextOwner).
     */
    public Context getContext() {
        return this;
    }

    /**
     * Status bar colour (a color resource) from API 21; isDark asks for dark icons from API 23.
     */
    public void setStatusBar(int color, boolean isDark) {
        // setStatusBarColor exists only from API 21, so on older devices the colour is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Passing 0 clears every system UI flag on the decor view, not only the
            // light-status-bar flag.
            getWindow().getDecorView().setSystemUiVisibility(isDark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }

    public abstract int initContentView();

    public abstract void initInject();

    public abstract void initUIandListener();
}
