/*
 * Lists the current user's saved addresses and returns the one the user picks to the activity that
 * opened this screen. Each time the screen resumes it asks RemoteData for the address list. When
 * the response arrives it installs a CheckAddressAdapter whose selection callback packs the
 * address into an Intent, sets result code 10 and finishes. The back button closes the screen with
 * a slide animation. The add_address button opens EditAddressActivity, and returning from it
 * resumes this screen, which reloads the list.
 */
package com.nornerel.well.view.order;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.AddressBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.view.adapter.CheckAddressAdapter;
import com.nornerel.well.view.mine.EditAddressActivity;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import java.util.List;

import rx.Observer;

public class CheckAddressActivity extends BaseSwipeBackActivity {

	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.right_img)
	CheckBox rightImg;
	@Bind(R.id.listview)
	ListView listview;
	@Bind(R.id.add_address)
	TextView addAddress;

	/**
	 * One handler serves both ids wired by the view binder, told apart by the clicked view's id.
	 */
	@OnClick({ R.id.add_address, R.id.back })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			// Called right after finish, this replaces the default exit animation with a slide out
			// to the right.
			overridePendingTransition(R.anim.in_from_left,
					R.anim.out_to_right);
			break;
		case R.id.add_address:
			EditAddressActivity.start(this);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The request is made in onResume rather than at setup, so every return to this screen
		// fetches the list again. The Observer is raw, so onNext receives Object and must cast.
		RemoteData.getAddressList(UserData.getUser_id()).subscribe(new Observer() {
			@Override
			public void onNext(Object response) {
				
				handleAddressList((BaseBeanL<AddressBean>) response);
			}
			
			@Override
			public void onError(Throwable e) {
				
			}
			
			@Override
			public void onCompleted() {
				
			}

			// Each response installs a brand-new adapter over the whole list, rather than updating
			// the existing one.
			public void handleAddressList(BaseBeanL<AddressBean> baseBeanL) {

				List<AddressBean> list = baseBeanL.getResult();
				textTitle.setText(getResources().getString(R.string.addresspage));
				listview.setAdapter(new CheckAddressAdapter(CheckAddressActivity.this, list) {
					@Override
					public void onAddressSelected(AddressBean bean) {
						// Return the chosen address to the caller
						Intent intent = new Intent();
						// These extra keys are what the calling activity reads back from the
						// result Intent.
						intent.putExtra("address_name",
								bean.getConsignee());
						intent.putExtra("address_phone",
								bean.getMobile());
						intent.putExtra("address",
								bean.getAddress());
						intent.putExtra("address_id", bean.getAddress_id());
						intent.putExtra("addr", bean.getAddr());
						// Result code 10 lets the caller's onActivityResult tell an address result
						// apart from other results.
						setResult(10, intent);
						finish();
						
					}
				});
			}
		});
	}
	
	@Override
	public int initContentView() {
		return R.layout.activity_check_address;
	}

	@Override
	public void initUIandListener() {
		textTitle.setText(getResources().getString(R.string.addresspage));
	}

	@Override
	public void initInject() {
	}

}
