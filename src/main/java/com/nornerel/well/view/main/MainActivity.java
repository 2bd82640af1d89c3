/*
 * Home screen whose five-button tab bar forwards each selection to a presenter, which answers by
 * showing fragments, updating the cart badge or checking a tab. Setup depends on the platform
 * version: below Android M, initUIandListener injects the presenter, installs the listener,
 * attaches the view and selects recommend; from M on, initInject requests phone-state permission
 * and the same steps run in onPermissionGranted. Back shows an exit hint, and a second press
 * within two seconds finishes the activity.
 */
package com.nornerel.well.view.main;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.main.component.MainActivityModule;
import com.nornerel.well.main.component.MainComponentImpl;
import com.nornerel.well.main.MainContract;
import com.nornerel.well.main.MainPresenter;
import com.nornerel.well.utils.XPermissionActivity;

import javax.inject.Inject;

public class MainActivity extends XPermissionActivity implements MainContract.MainView {

    @Inject
    MainPresenter presenter;

    private boolean backPressedOnce = false;

    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.cart_count)
    TextView cartCount;
    @Bind(R.id.recommend)
    RadioButton recommend;
    @Bind(R.id.active)
    RadioButton active;
    @Bind(R.id.precell)
    RadioButton precell;
    @Bind(R.id.cart)
    RadioButton cart;
    @Bind(R.id.mine)
    RadioButton mine;

    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show it.
     */
    private long lastBackPressTime = 0;
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initInject() {
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void initUIandListener() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            MainComponentImpl.builder().mainActivityModule(new MainActivityModule()).build().injectMainActivity(this);
            // This path uses MainRadioListener, calling onTabChecked; the permission path uses
            // MainRadioDelegateListener, calling dispatchTabChecked; both hand the id to
            // presenter.onTabSelected.
            radiogroup.setOnCheckedChangeListener(MainRadioListener.create(this));
            presenter.attachView(this);
            // check fires the listener installed above, so the initial recommend selection reaches
            // a presenter that already has its view.
            radiogroup.check(R.id.recommend);
        }
    }

    final void onTabChecked(RadioGroup radioGroup, int checkedId) {
        presenter.onTabSelected(checkedId);
    }

    @Override
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.addToBackStack(null);
        // 允许在 onSaveInstanceState() 之后提交，状态可能丢失
        ft.commitAllowingStateLoss();
    }

    @Override
    public void setCartBadge(int cartCount) {
        // Zero or a negative count hides the badge with INVISIBLE, which keeps its space in the
        // layout; a count of 3 shows "3".
        if (cartCount > 0) {
            this.cartCount.setVisibility(View.VISIBLE);
            this.cartCount.setText("" + cartCount);
        } else {
            this.cartCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void selectTab(int index) {
        // Only indexes 0 (recommend) and 4 (mine) are handled; any other value leaves the
        // selection unchanged. Checking a button fires the group listener, so the presenter hears
        // the change too.
        if (index == 0) {
            recommend.setChecked(true);
        } else if (index == 4) {
            mine.setChecked(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms after a hint at 9000 ms differs by 1000, at most 2000,
            // and finishes; a press at 12500 differs by 3500, so the hint shows again and the time
            // resets. Both branches return true, consuming the key.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Only this request code runs setup, mirroring the pre-M branch but with the delegate
        // listener.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                MainComponentImpl.builder().mainActivityModule(new MainActivityModule()).build().injectMainActivity(this);
                radiogroup.setOnCheckedChangeListener(MainRadioDelegateListener.create(this));
                presenter.attachView(this);
                radiogroup.check(R.id.recommend);
                break;
        }
    }


    void dispatchTabChecked(RadioGroup radioGroup, int checkedId) {
        presenter.onTabSelected(checkedId);
    }

    @Override
    protected void onDestroy() {
        // The presenter is null when the permission was never granted.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
