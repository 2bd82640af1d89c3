/*
 * Drives the order confirmation step. On start it fetches the user's cart, then fills in the first
 * saved address, the cart items, the price summary and the coupon count. Address and coupon
 * choices come back from other activities through onActivityResult, keyed by result code 10 or 20.
 * A coupon choice triggers a server repricing that updates the totals. The address id, coupon id
 * and payable amount held in fields are what the pay button submits; on success the pay page opens
 * and this screen closes.
 */
package com.nornerel.well.view.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.common.ProgressSubscriber;
import com.nornerel.well.model.bean.CartOrderBean;
import com.nornerel.well.model.bean.ConfirmCheckCoupomBean;
import com.nornerel.well.model.bean.CouponListBean;
import com.nornerel.well.model.bean.OrderinfoBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.adapter.FillOrderAdapter;
import com.nornerel.well.widget.ListviewForScrollView;
import com.nornerel.well.widget.MultiStateView;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 填写订单界面
 */
public class FillOrderActivity extends BaseSwipeBackActivity {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.scrollView)
    ListviewForScrollView listviewForScrollView;
    @Bind(R.id.coupon_num)
    TextView couponNum;
    @Bind(R.id.pay)
    TextView pay;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.rl_coupon_num)
    RelativeLayout rlCouponNum;
    @Bind(R.id.coupon_price)
    TextView couponPrice;
    @Bind(R.id.ship_price)
    TextView shipPrice;
    @Bind(R.id.real_pay)
    TextView realPay;
    @Bind(R.id.pay_price)
    TextView payPrice;
    @Bind(R.id.tv_noaddress)
    TextView tvNoaddress;
    @Bind(R.id.muitistate)
    MultiStateView muitistate;
    /**
     * Address id sent with both repricing and submission. It is set from the first address in the
     * cart reply or from the address picker, and stays null until one of those happens.
     */
    private String addressId;
    private String userId;
    List<CartOrderBean.AddressListBean> addressList;
    /**
     * Amount handed to the pay page as text. The initial price summary sets it, and each
     * successful coupon repricing overwrites it.
     */
    private String payAmount;
    /**
     * Set only after a coupon repricing succeeds, so a coupon the server rejects is never
     * submitted.
     */
    private String couponId;
    /**
     * Blocks the pay button when true. As a Java default it starts false, so the check passes
     * until showAddress has run on the cart reply.
     */
    private boolean noAddress;
    CartOrderBean.TotalPriceBean totalPriceBean;

    @Override
    public int initContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initInject() {
        // Fills every @Bind field and wires the click handler; every later use of those fields
        // depends on this.
        ButterKnife.bind(this);
    }

    @Override
    public void initUIandListener() {
        // The loading view stays up until showPriceSummary calls showContent after a cart reply.
        muitistate.showLoading();
        userId = UserData.getUser_id();
        textTitle.setText(getResources().getString(R.string.fillorderpage));
        // The cart request runs on an IO thread and its reply is delivered on the main thread, so
        // the handler below may touch views directly.
        APIUtil.getInstance().getWellApi().cart2(Sign.cart2(userId))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ProgressSubscriber<BaseBean<CartOrderBean>>(this) {
                    @Override
                    public void onNext(BaseBean<CartOrderBean> baseBean) {
                        handleCartResult(baseBean);
                    }

                    // Spreads one cart reply over the screen. The coupon row becomes clickable
                    // only when at least one coupon is available.
                    private void handleCartResult(BaseBean<CartOrderBean> result) {
                        CartOrderBean resultBean = result.getResult();
                        addressList = resultBean.getAddressList();
                        List<CartOrderBean.CartListBean> cartList = resultBean.getCartList();
                        totalPriceBean = resultBean.getTotalPrice();
                        final List<CouponListBean> couponList = resultBean.getCouponList();

                        showAddress(addressList);
                        showCartList(cartList);
                        showPriceSummary(totalPriceBean);
                        // With 3 coupons, for example, the row reads "3张" and a tap opens the
                        // chooser with that list. This lambda replaces the binder's listener,
                        // whose onClick has no case for the coupon row, so with no coupons a tap
                        // does nothing.
                        if (couponList.size()>0){
                            couponNum.setText(couponList.size()+"张");
                            rlCouponNum.setOnClickListener(view -> openCouponList(couponList, view));
                        }else {
                            couponNum.setText("当前无可用优惠券");
                        }

                    }
                });
    }

    /**
     * Passes the whole coupon list as a Serializable extra under "couponlist", which requires the
     * list object itself to be serializable. The chooser's reply is recognised by resultCode 20 in
     * onActivityResult, not by this request code 1.
     */
    final void openCouponList(List<CouponListBean> couponList, View view){
        Intent intent = new Intent(FillOrderActivity.this, CheckCouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponlist", (Serializable) couponList);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * Shows the goods total, the freight and the total including freight. It keeps that last
     * figure as payAmount for the pay page, and it is also the step that ends the loading state.
     */
    private void showPriceSummary(CartOrderBean.TotalPriceBean totalPriceBean) {
        totalPrice.setText(PriceFormatUtils.formatPrice(totalPriceBean.getTotal_fee()));//商品总价
        shipPrice.setText(PriceFormatUtils.formatPrice(totalPriceBean.getFreight()));//物流费用
        realPay.setText(PriceFormatUtils.formatPrice(totalPriceBean.getTotal_fee_freight()));//实付
        payPrice.setText("实付: " + PriceFormatUtils.formatPrice(totalPriceBean.getTotal_fee_freight()));
        payAmount = totalPriceBean.getTotal_fee_freight() + "";
        muitistate.showContent();
    }

    private void showCartList(List<CartOrderBean.CartListBean> cartList) {
        FillOrderAdapter adapter = new FillOrderAdapter(cartList);
        listviewForScrollView.setAdapter(adapter);
    }

    /**
     * Preselects the first saved address and records its id for pricing and submission. With an
     * empty list it flags noAddress and reveals the no-address hint, leaving the address fields as
     * they were.
     */
    final void showAddress(List<CartOrderBean.AddressListBean> addressList) {
        if (addressList.size() != 0) {
            noAddress = false;
            CartOrderBean.AddressListBean bean = addressList.get(0);
            addressId = bean.getAddress_id();
            address.setText(bean.getAddr());
            name.setText(bean.getConsignee());
            phone.setText(bean.getMobile());
        } else {
            noAddress = true;
            tvNoaddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatch is on resultCode, not requestCode: 10 carries a picked address and 20 a picked
     * coupon. A null data intent, or any other code, changes nothing here before the call to
     * super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (resultCode) {
                case 10:
                    // A picked address clears noAddress and hides the hint, so pay becomes
                    // possible even when the cart reply held no addresses.
                    noAddress = false;
                    addressId = data.getStringExtra("address_id");
                    String news_name = data.getStringExtra("address_name");
                    String news_phone = data.getStringExtra("address_phone");
                    String addr = data.getStringExtra("addr");
                    address.setText(addr);
                    this.name.setText(news_name);
                    phone.setText(news_phone);
                    tvNoaddress.setVisibility(View.GONE);
                    break;
                // Asks the server to reprice with the chosen coupon against the current addressId;
                // the coupon shown and submitted, the displayed totals and payAmount change only
                // when a priced reply arrives.
                case 20:
                    Bundle bundle = data.getExtras();
                    final CouponListBean couponListBean = (CouponListBean) bundle.getSerializable("coupon");
                    // The coupon id is null when the extras hold no coupon, so the server prices
                    // without one. addressId is whatever is current, and is null if no address was
                    // ever set.
                    APIUtil.getInstance().getWellApi().cart3(Sign.cart3(userId, "order_price", addressId, couponListBean != null ? couponListBean.getId() : null))
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<BaseBean<ConfirmCheckCoupomBean>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ToastUtil.show(throwable.getMessage());
                                }

                                @Override
                                public void onNext(BaseBean<ConfirmCheckCoupomBean> coupomBeanBaseBean) {
                                    handleCouponResult(coupomBeanBaseBean);

                                }

                                private void handleCouponResult(BaseBean<ConfirmCheckCoupomBean> result) {
                                    // Any status other than 1 only shows the server message,
                                    // leaving the shown prices, couponId and payAmount untouched.
                                    if (result.getStatus() != 1) {
                                        ToastUtil.show(result.getMsg());
                                        return;
                                    }
                                    ConfirmCheckCoupomBean resultBean = result.getResult();
                                    couponId = couponListBean != null ? couponListBean.getId() : null;
                                    // With no coupon in the extras this shows "-0.00".
                                    couponNum.setText("-" + (couponListBean != null ? couponListBean.getMoney() : "0.00"));
                                    payPrice.setText("实付: "+ PriceFormatUtils.formatPrice(resultBean.getPayables()));
                                    couponPrice.setText("-" + PriceFormatUtils.formatPrice(resultBean.getCouponFee()));
                                    //优惠后总价
                                    totalPrice.setText(PriceFormatUtils.formatPrice(resultBean.getPayables()));
                                    // payAmount follows the discounted payables, so the pay page
                                    // receives the amount after the coupon. The freight shown
                                    // earlier is not refreshed here.
                                    payAmount = "" + resultBean.getPayables();
                                }
                            });
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens this screen with a slide-in from the right. No extras are needed because the cart is
     * fetched from the server on start.
     */
    public static void startFillOrderActivity(Activity activity) {
        activity.startActivity(new Intent(activity,FillOrderActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    @OnClick({R.id.back, R.id.rl_address, R.id.rl_coupon_num, R.id.pay})
    public void onClick(View view) {
        // The coupon row id is listed in the annotation but has no case here, so a tap that
        // reaches this switch does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
                break;
            case R.id.rl_address:
                // Request code 0 is not checked later; the picker's reply is recognised by
                // resultCode 10.
                startActivityForResult(new Intent(this, CheckAddressActivity.class), 0);
                break;

            case R.id.pay:
                if (!noAddress) {
                    // Submits with the coupon last priced (null for none); the order uses the address
                    // chosen here, and payAmount is whatever the last pricing call set.
                    APIUtil.getInstance().getWellApi().cart3_submit(Sign.cart3(userId, "submit_order", addressId, couponId ))
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<BaseBean<OrderinfoBean>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ToastUtil.show(throwable.getMessage());
                                }

                                @Override
                                public void onNext(BaseBean<OrderinfoBean> baseBean) {

                                    handleSubmitResult(baseBean);
                                }

                                private void handleSubmitResult(BaseBean<OrderinfoBean> result) {
                                    // On status 1 the pay page gets the order number, the order
                                    // id, the end time and the stored payAmount, and this screen
                                    // closes. The server message is shown in every case, success
                                    // included.
                                    if (result.getStatus() == 1) {
                                        PaypageActivity.startPayActivity(FillOrderActivity.this, result.getResult().getOrder_sn(),
                                                result.getResult().getOrder_id(), payAmount, result.getResult().getEnd_time());
                                        finish();
                                    }
                                    ToastUtil.show(result.getMsg());
                                }
                            });
                } else {
                    ToastUtil.show("请完善收货地址信息");
                }
                break;
        }
    }
}
