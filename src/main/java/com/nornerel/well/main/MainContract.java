/*
 * Declares the main screen contract: the view swaps the shown fragment, selects a tab by index,
 * shows a cart badge count and sets the status bar colour and darkness.
 */
package com.nornerel.well.main;

import android.support.v4.app.Fragment;

import com.nornerel.well.view.base.BasePresenter;
import com.nornerel.well.view.base.ContextOwner;

/**
 * @desc: MainContract
 */

public interface MainContract {
    interface MainView extends ContextOwner {
        void showFragment(Fragment fragment);

        void selectTab(int index);

        void setCartBadge(int count);

        void setStatusBar(int color, boolean isDark);
    }

    interface Presenter extends BasePresenter<MainView> {

    }

}
