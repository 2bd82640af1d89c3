/*
 * Loads the current user's coupons with status "0" and shows them in a grid drawn by the regular
 * coupon adapter. The grayed adapter is used for statuses "1" and "2". The signed request runs on
 * an IO thread, and its response reaches showCoupons on the main thread. There the stub is
 * inflated as the grid's empty view and the adapter is set. The fragment binds its views itself in
 * onCreateView and unbinds them in onDestroyView. The subscription is kept so onReleaseResources
 * can cancel a pending response.
 */
package com.nornerel.well.view.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.CouponBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.view.adapter.CouponAdapter;
import com.nornerel.well.view.base.BaseFragment;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class UseableFragment extends BaseFragment {
	@Bind(R.id.gridview)
	GridView gridview;
	@Bind(R.id.emptyview)
	ViewStub emptyview;

	/**
	 * Status sent with the request. It selects this tab's coupons, unlike the "1" and "2" of the
	 * sibling fragments.
	 */
	String couponStatus = "0";
	private Subscription couponRequest;
	@Override
	protected void initData() {
		String user_id = UserData.getUser_id();
		// The request is signed from the user id. The IO scheduler does the network work, and
		// observeOn brings the response back to the main thread for the view updates.
		couponRequest = APIUtil.getInstance().getWellApi().getCouponList(Sign.getCouponList(user_id), couponStatus)
				.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
				.subscribe(new Observer() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Object response) {
						// The raw observer delivers Object, so the response is cast to a coupon
						// list response.
						showCoupons((BaseBeanL<CouponBean>) response);
					}

					public void showCoupons(BaseBeanL<CouponBean> response) {
						List<CouponBean> result = response.getResult();
						Context mContext=getContext();

						// The stub can be inflated only once. The inflated view is shown whenever
						// the adapter has no coupons.
						gridview.setEmptyView(emptyview.inflate());
						CouponAdapter couponAdapter = new CouponAdapter(result, mContext);
						gridview.setAdapter(couponAdapter);


					}
				});
	}

	@Override
	protected void initView() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_useable;
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	protected void onReleaseResources() {
		// The view is destroyed: an answer that comes later is dropped.
		couponRequest.unsubscribe();
	}

	@Override
	protected void onVisible() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class builds the view. Binding against it here fills gridview and emptyview
		// before any coupon response can use them.
		View view=super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding after the base teardown nulls the view fields, so the fragment keeps no
		// destroyed views.
		ButterKnife.unbind(this);
	}
}
