/*
 * Shows a list of coupons supplied by the calling activity and returns the chosen one.
 * initUIandListener reads the list stored under "couponlist" in the launching Intent's extras and
 * gives it to a CheckCouponAdapter. Picking a coupon returns it under "coupon" with result code
 * 20. The add_address button returns the same code with a null coupon. Back finishes without
 * setting a result.
 */
package com.nornerel.well.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.CouponListBean;
import com.nornerel.well.view.adapter.CheckCouponAdapter;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckCouponActivity extends BaseSwipeBackActivity {

	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.right_img)
	CheckBox rightImg;
	@Bind(R.id.gridview)
	GridView gridview;

	@Override
	public int initContentView() {
		return R.layout.activity_check_coupon;
	}

	@Override
	public void initUIandListener() {
		Intent intent=getIntent();
		textTitle.setText(getResources().getString(R.string.ordermanagerpage));
		// The caller must supply a Serializable list under "couponlist"; the cast to
		// List<CouponListBean> is unchecked.
		List<CouponListBean> couponList=(List<CouponListBean>) intent.getExtras().getSerializable("couponlist");
		gridview.setAdapter(new CheckCouponAdapter(couponList,this) {

			@Override
			public void onCouponSelected(CouponListBean couponListBean) {
				Intent intent=new Intent();
				Bundle bundle=new Bundle();
				bundle.putSerializable("coupon", couponListBean);
				intent.putExtras(bundle);
				// Result code 20 is shared with the no-coupon path, so the caller handles both
				// outcomes in one branch by checking whether "coupon" is null.
				setResult(20,intent);
				finish();
			}
		});
	}

	@OnClick({ R.id.add_address, R.id.back })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			overridePendingTransition(R.anim.in_from_left,
					R.anim.out_to_right);
			break;
		// In this screen, the add_address button means the user chose to use no coupon.
		case R.id.add_address:
			// Return no coupon: callers read null under "coupon"
			Intent intent=new Intent();
			Bundle bundle=new Bundle();
			bundle.putSerializable("coupon",null);
			intent.putExtras(bundle);
			setResult(20,intent);
			finish();
			break;
		}
	}

	@Override
	public void initInject() {
	}

}
