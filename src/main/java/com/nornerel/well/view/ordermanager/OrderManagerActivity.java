/*
 * Order manager screen showing a five-page tab strip backed by OrderPagerAdapter. start stores the
 * requested page in a static field and launches the activity with a slide-in transition;
 * initUIandListener later reads that field to pick the opening page. Tapping the back image
 * finishes the screen with the reverse slide.
 */
package com.nornerel.well.view.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.view.adapter.OrderPagerAdapter;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

public class OrderManagerActivity extends BaseSwipeBackActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_order_manager;
    }

    /**
     * Static, so it is shared across instances and keeps the last value passed to start; it is 0
     * until start is first called.
     */
    private static int initialPage=0;//跳转的 页面

    @Override
    public void initInject() {
        ButterKnife.bind(this);
    }

    @Bind(R.id.tablelayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;





    @Override
    public void initUIandListener() {
        textTitle.setText(getResources().getString(R.string.ordermanagerpage));
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), 5);
        viewpager.setAdapter(orderPagerAdapter);
        // Linking the tabs to the pager keeps tab selection and swiping in step.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabsFromPagerAdapter(orderPagerAdapter);
        // Runs after the adapter is set; for example, start(activity, 2) opens the third tab.
        viewpager.setCurrentItem(initialPage);
    }



    public static void start(Activity activity,int initialPage) {
        OrderManagerActivity.initialPage=initialPage;
        Intent intent = new Intent(activity, OrderManagerActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
        // Called right after finish so the exit animation mirrors the entry one.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
