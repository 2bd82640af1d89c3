/*
 * Shows the user's coupons as a swipe-back screen: a title, a back button and a tab strip laid
 * over a pager. The bound fields are used in initUIandListener, so initInject, which binds them,
 * must run before it. start opens the screen with a slide from the right. Back closes it with the
 * opposite slide.
 */
package com.nornerel.well.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.view.adapter.CouponPagerAdapter;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

public class MyCouponActivity extends BaseSwipeBackActivity {
	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.right_img)
	CheckBox rightImg;
	@Bind(R.id.tablayout)
	TabLayout tablayout;
	@Bind(R.id.viewpager)
	ViewPager viewpager;


	@Override
	public int initContentView() {
		return R.layout.activity_my_coupon;
	}

	@Override
	public void initInject() {
		ButterKnife.bind(this);
	}

	@Override
	public void initUIandListener() {
		textTitle.setText(getResources().getString(R.string.mycouponpage));

		// The adapter supplies the pager's pages and their titles.
		CouponPagerAdapter mAdapter = new CouponPagerAdapter(getSupportFragmentManager(), 3);
		viewpager.setAdapter(mAdapter);
		// Linking the tabs to the pager makes selecting a tab change the page and swiping change
		// the tab.
		tablayout.setupWithViewPager(viewpager);
		// Rebuilds the tabs from the same adapter that fills the pager.
		tablayout.setTabsFromPagerAdapter(mAdapter);

	}

	@OnClick(R.id.back)
	public void onClick() {
		// The transition is set right after finish, so the screen slides out to the right, the
		// reverse of how start brings it in.
		this.finish();
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

	/**
	 * Starts the screen from the calling activity, which then sets the enter slide.
	 */
	public static void start(Activity c) {
		Intent i = new Intent(c, MyCouponActivity.class);
		c.startActivity(i);
		c.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
}
