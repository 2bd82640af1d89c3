/*
 * Runs the order confirmation screen, from loading the order summary through to submitting the
 * order. start stores the order parameters in static fields, then launches the screen.
 * initUIandListener shows a loading state and requests order info, and OrderInfoObserver fills the
 * address, goods and price views from the reply. The address picker (result 10) and the coupon
 * picker (result 20) update addressId, selectedCoupon and payableAmount. pay then submits the
 * order with those values and opens the payment page.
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
import com.nornerel.well.model.bean.ConfirmCheckCoupomBean;
import com.nornerel.well.model.bean.ConfirmOrderBean;
import com.nornerel.well.model.bean.CouponListBean;
import com.nornerel.well.model.bean.OrderinfoBean;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.view.adapter.ConfirmOrderAdapter;
import com.nornerel.well.widget.ListviewForScrollView;
import com.nornerel.well.widget.MultiStateView;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmOrderActivity extends BaseSwipeBackActivity {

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
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.coupon_num)
    TextView couponNum;
    @Bind(R.id.rl_coupon_num)
    RelativeLayout rlCouponNum;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.active_price)
    TextView activePrice;
    @Bind(R.id.ship_price)
    TextView shipPrice;
    @Bind(R.id.tatol_price)
    TextView tatolPrice;
    @Bind(R.id.scrollView)
    ListviewForScrollView scrollView;
    @Bind(R.id.pay)
    TextView pay;
    @Bind(R.id.pay_price)
    TextView payPrice;
    @Bind(R.id.tv_noaddress)
    TextView tvNoaddress;
    @Bind(R.id.muitistate)
    MultiStateView muitistate;

    /**
     * These are written only by start before the launch and are read by every request, because the
     * Intent carries none of them. They hold whatever the most recent start call passed.
     */
    private static String userId;
    private static String goodsId;
    private static String goodsNum;
    private static String spec;
    private static String type;
    /**
     * Set from the first listed address or from the address picker's result. It is sent with both
     * the submit and the repricing requests.
     */
    private String addressId;
    /**
     * OrderInfoObserver assigns this before it calls showPriceSummary with it.
     */
    ConfirmOrderBean.TotalPriceBean totalPrice;
    /**
     * String form of the amount handed to the payment page. It starts as the total_amount from the
     * order info and is replaced by payables after a successful coupon reprice.
     */
    private String payableAmount;
    /**
     * True when the order info held no address. A result of 10 from the address picker clears it,
     * and while it is true pay only shows a toast.
     */
    private boolean noAddress;

    @Override
    public int initContentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initInject() {
        // Binding here lets initUIandListener use muitistate and textTitle.
        ButterKnife.bind(this);
    }

    @Override
    public void initUIandListener() {

        // Shows the loading state and hides the multi-state view's last child. showPriceSummary
        // makes that child visible again once prices are filled in.
        muitistate.showLoading();
        muitistate.getChildAt(muitistate.getChildCount() - 1).setVisibility(View.INVISIBLE);

        textTitle.setText(getResources().getString(R.string.fillorderpage));
        // Fetches order info off the main thread; OrderInfoObserver fills the address, goods,
        // price and coupon views from the response.
        APIUtil.getInstance().getWellApi().Orderinfo(Sign.Orderinfo(userId, goodsId, goodsNum, spec, type))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new OrderInfoObserver(this));
    }

    /**
     * Fills the price rows from the order-info result. total_amount feeds the total, the payable
     * line and payableAmount, while activePrice is written only after a coupon reprice. The method
     * then switches the view from loading to content.
     */
    void showPriceSummary(ConfirmOrderBean.TotalPriceBean totalPrice) {

        tatolPrice.setText(PriceFormatUtils.formatPrice(totalPrice.getResult().getTotal_amount()));
        shipPrice.setText(PriceFormatUtils.formatPrice(totalPrice.getResult().getShipping_price()));
        goodsPrice.setText(PriceFormatUtils.formatPrice(totalPrice.getResult().getGoods_price()));
        payPrice.setText("实付: " + PriceFormatUtils.formatPrice(totalPrice.getResult().getTotal_amount()));
        payableAmount = totalPrice.getResult().getTotal_amount() + "";

        muitistate.showContent();
        muitistate.getChildAt(muitistate.getChildCount() - 1).setVisibility(View.VISIBLE);
    }

    /**
     * A new adapter is built on each call, so the list shows exactly goodsList.
     */
    void showGoodsList(List<ConfirmOrderBean.GoodsListBean> goodsList) {
        ConfirmOrderAdapter confirmOrderAdapter = new ConfirmOrderAdapter(goodsList);
        scrollView.setAdapter(confirmOrderAdapter);
    }

    /**
     * With an empty list the method sets noAddress and shows the no-address hint. Otherwise the
     * first entry becomes the default, for example the first of two addresses supplies addressId
     * and the shown name, phone and address.
     */
    final void showAddress(List<ConfirmOrderBean.AddressListBean> listAddress) {
        if(listAddress.size() == 0){
            noAddress = true;
            tvNoaddress.setVisibility(View.VISIBLE);
        }else {
            noAddress = false;
            ConfirmOrderBean.AddressListBean defaultAddress = listAddress.get(0);
            addressId = defaultAddress.getAddress_id();
            address.setText(defaultAddress.getAddr());
            name.setText(defaultAddress.getConsignee());
            phone.setText(defaultAddress.getMobile());
        }
    }

    /**
     * Stores the order parameters in the static fields first, because the new activity reads them
     * instead of Intent extras. It then starts the screen with a slide-in-from-right animation.
     */
    public static void start(Activity context, String userId, String goodsId, String goodsNum, String spec, String type) {
        ConfirmOrderActivity.type = type;
        ConfirmOrderActivity.goodsId = goodsId;
        ConfirmOrderActivity.userId = userId;
        ConfirmOrderActivity.goodsNum = goodsNum;
        ConfirmOrderActivity.spec = spec;
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    private CouponListBean selectedCoupon; //选中要使用的优惠券

    @OnClick({R.id.rl_address, R.id.rl_coupon_num, R.id.back, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // Request code 0 is not checked on return; onActivityResult dispatches on
                // resultCode 10.
                Intent intentAddress = new Intent(this, CheckAddressActivity.class);
                startActivityForResult(intentAddress,0);
                break;
            case R.id.back:
                // Finishes with the reverse slide so the screen leaves the way it came in.
                this.finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.pay:

                // Submits with the "submit_order" action, the chosen coupon's id (null when none
                // is chosen) and addressId. Without an address, no request is sent.
                if(!noAddress)
                    APIUtil.getInstance().getWellApi().Orderinfo2(Sign.Orderinfo2(userId, goodsId, goodsNum, spec, type ,
                            (selectedCoupon==null)?null:selectedCoupon.getId() ,addressId  , "submit_order"))
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseBean<OrderinfoBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(e.getMessage());
                        }

                        @Override
                        public void onNext(BaseBean<OrderinfoBean> baseBean) {
                            // Status 1 opens the payment page with the order number, id and end
                            // time, plus payableAmount, and closes this screen. The server's
                            // message is toasted in every case, including success.
                            if (baseBean.getStatus() == 1) {
                                PaypageActivity.startPayActivity(ConfirmOrderActivity.this, baseBean.getResult().getOrder_sn(), baseBean.getResult().getOrder_id(), payableAmount ,baseBean.getResult().getEnd_time());
                                ConfirmOrderActivity.this.finish();
                            }
                            ToastUtil.show(baseBean.getMsg());

                        }
                    });
                else {
                    ToastUtil.show("请完善收货地址信息");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null data Intent skips all handling, and only the super call runs.
        if(data!=null) {
            // Result 10 comes from the address picker. It supplies the new address fields and id,
            // clears noAddress and hides the hint, so a later pay sends this addressId.
            if(resultCode == 10){
                noAddress = false;
                String address_name = data.getStringExtra("address_name");
                String address_phone = data.getStringExtra("address_phone");
                addressId = data.getStringExtra("address_id");
                String addr = data.getStringExtra("addr");
                address.setText(addr);
                name.setText(address_name);
                phone.setText(address_phone);
                tvNoaddress.setVisibility(View.GONE);
            }
            else if (resultCode == 20){ //选择优惠券


                // Reads the chosen coupon; null (no coupon) reprices without one.
                final CouponListBean coupon = (CouponListBean) data.getExtras().getSerializable("coupon");

                    // Asks the server to reprice with the coupon, passing the order's type as the
                    // cart id and "order_price" as the action; only a priced reply shows the coupon,
                    // makes it the one submitted and updates the payable amount and totals.
                    APIUtil.getInstance().getWellApi()
                            .Orderinfo2_coupon(Sign.Orderinfo2(userId, goodsId, goodsNum, spec, type,
                                    (coupon == null) ? null : coupon.getId(), addressId, "order_price"))
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<BaseBean<ConfirmCheckCoupomBean>>() {

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.show(e.getMessage());
                                }

                                @Override
                                public void onNext(BaseBean<ConfirmCheckCoupomBean> bean) {
                                    // On a non-1 status, the previous coupon selection and all
                                    // shown prices stay as they were.
                                    if (bean.getStatus() != 1) {
                                        ToastUtil.show(bean.getMsg());
                                        return;
                                    }
                                    ConfirmCheckCoupomBean result = bean.getResult();
                                    selectedCoupon = coupon;
                                    // Shows the coupon's value as a deduction; with no coupon it
                                    // shows "-0.00".
                                    couponNum.setText("-" + (coupon != null ? coupon.getMoney() : "0.00"));

                                    // After a reprice, payables drives the payable amount, the
                                    // payable line and the total row, and couponFee fills the
                                    // discount row. For example, payables 90 and couponFee 10 show
                                    // 90 as the total and -10 as the discount.
                                    payableAmount = result.getPayables() + "";
                                    payPrice.setText("实付: " + PriceFormatUtils.formatPrice(result.getPayables()));
                                    activePrice.setText("-" + PriceFormatUtils.formatPrice(result.getCouponFee()));
                                    tatolPrice.setText(PriceFormatUtils.formatPrice(result.getPayables()));
                                }
                            });
            }
        }
        // The superclass receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the fields once more after the base class's onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
