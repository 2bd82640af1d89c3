/*
 * Loads the current user's coupons with status "2" and shows them in a grid drawn by the gray
 * coupon adapter. The request is signed from the user id and runs on an IO thread, and its result
 * is delivered on the main thread. There it builds the adapter and gives the grid an empty view.
 * The subscription is kept in a field so onReleaseResources can cancel it.
 */
package com.nornerel.well.view.mine;

import android.content.Context;
import android.view.ViewStub;
import android.widget.GridView;

import butterknife.Bind;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.CouponBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.view.adapter.CouponGrayAdapter;
import com.nornerel.well.view.base.BaseFragment;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class OverdueFragment extends BaseFragment {
	@Bind(R.id.gridview)
	GridView gridview;
	@Bind(R.id.emptyview)
	ViewStub emptyview;

	/**
	 * Status value sent with the coupon request. The two sibling fragments send "0" and "1" with
	 * the same request.
	 */
	String couponStatus = "2";
	private Subscription couponRequest;

	@Override
	protected void initData() {
		String user_id = UserData.getUser_id();
		// subscribeOn runs the network call on the IO scheduler. observeOn hands results to the
		// main thread, so showCoupons can touch views.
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
						// The observer is raw, so each response arrives as Object and is cast to a
						// list response of coupons.
						showCoupons((BaseBeanL<CouponBean>) response);
					}

					public void showCoupons(BaseBeanL<CouponBean> response) {
						List<CouponBean> result = response.getResult();
						Context mContext=getContext();
						CouponGrayAdapter couponAdapter = new CouponGrayAdapter(result, mContext);
						// A ViewStub can be inflated only once; the inflated view becomes what the
						// grid shows while the adapter holds no items.
						gridview.setEmptyView(emptyview.inflate());
						gridview.setAdapter(couponAdapter);
					}
				});
	}

	@Override
	protected void initView() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_overdue;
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
}
