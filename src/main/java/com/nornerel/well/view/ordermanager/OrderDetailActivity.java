/*
 * Shows one order's details and the actions its current status allows. initUIandListener asks the
 * server for the order, using the user id and the orderId handed over by start() or kept in the
 * Intent. The request runs on the io scheduler, and the reply comes back on the main thread. When
 * the reply arrives, the address, goods list and prices are filled in and the order is stored in
 * the `order` field. updateButtons then chooses which of the four bottom buttons to show, and
 * labels and wires them, based on the status description string. Each button handler reads
 * `order`. The cancel, delete and confirm actions show a confirmation dialog before they send
 * their request, and a successful delete or cancel closes the screen.
 */
package com.nornerel.well.view.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.OrderListBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.view.adapter.orderDtailAdapter;
import com.nornerel.well.view.order.PaypageActivity;
import com.nornerel.well.widget.EasyDialog;
import com.nornerel.well.widget.ListviewForScrollView;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.schedulers.Schedulers;

public class OrderDetailActivity extends BaseSwipeBackActivity {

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
    @Bind(R.id.logistics)
    RelativeLayout logistics;
    @Bind(R.id.tv_ordernum)
    TextView tvOrdernum;
    /**
     * List of the order's goods. It receives its adapter only after the detail request succeeds.
     */
    @Bind(R.id.scrollView)
    ListviewForScrollView scrollView;
    @Bind(R.id.order_sn)
    TextView orderSn;
    @Bind(R.id.order_state)
    TextView orderState;
    @Bind(R.id.btton1)
    TextView btton1;
    @Bind(R.id.btton2)
    TextView btton2;
    @Bind(R.id.btton3)
    TextView btton3;
    @Bind(R.id.btton4)
    TextView btton4;
    @Bind(R.id.price_about)
    LinearLayout priceAbout;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.coupon_price)
    TextView couponPrice;
    @Bind(R.id.shipping_price)
    TextView shippingPrice;
    @Bind(R.id.last_price)
    TextView lastPrice;


    /**
     * Null until the detail response arrives. Every button handler dereferences it, which is safe
     * only because those handlers are wired after this field is assigned.
     */
    private OrderListBean order;

    /** Order id handed over by start(); the Intent keeps it for a screen restored without it. */
    private static String orderId;

    @Override
    public int initContentView() {
        // Layout resource returned to BaseSwipeBackActivity; it must contain every id that the
        // generated ViewBinder looks up.
        return R.layout.activity_orderlist_detail;
    }

    @Override
    public void initInject() {
        // Runs the generated ViewBinder. It has to happen before initUIandListener touches any
        // bound field, or those fields are still null.
        ButterKnife.bind(this);
    }

    @Override
    public void initUIandListener() {
        // Sets the title text, then starts the detail request. The rest of the screen stays empty
        // until the request returns.
        textTitle.setText(getResources().getString(R.string.orderdetailpage));
        String id = UserData.getUser_id();
        // The Intent extra is only read when the static field is null. A non-null static value
        // takes precedence over the extra.
        if (orderId == null) orderId = getIntent().getStringExtra("orderId");
        // subscribeOn(io) moves the network call off the main thread, and observeOn(mainThread)
        // makes the callbacks below run where views may be changed. The Observer is raw, so onNext
        // receives an Object and casts it.
        APIUtil.getInstance().getWellApi()
                .getOrderDetail(Sign.getOrderDetail(id, orderId)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, only the error message is shown. The fields stay empty,
                        // `order` stays null and no button gets wired.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleBean((BaseBean) o);
                    }

                    // The generic parameter makes getResult() return an OrderListBean. A result of
                    // any other type fails with ClassCastException at the assignment.
                    public void handleBean(BaseBean<OrderListBean> baseBean) {
                        order = baseBean.getResult();
                        orderSn.setText(order.getOrder_sn());
                        orderState.setText(order.getOrder_status_desc());
                        name.setText(order.getConsignee());
                        phone.setText(order.getMobile());
                        address.setText(order.getAddress());
                        // The adapter receives the goods list and this activity as its context.
                        scrollView.setAdapter(new orderDtailAdapter(order.getGoods_list(),OrderDetailActivity.this));
                        // Called after `order` is assigned, so any handler it wires can already
                        // read the order.
                        updateButtons(order);

                        // Goods, shipping and total amounts go through PriceFormatUtils. The
                        // coupon is shown raw behind a "-¥" prefix, so a coupon value of "5.00" is
                        // displayed as "-¥5.00".
                        totalPrice.setText(PriceFormatUtils.formatPrice(order.getGoods_price()));
                        couponPrice.setText("-¥"+order.getCoupon_price());
                        shippingPrice.setText(PriceFormatUtils.formatPrice(order.getShipping_price()));
                        lastPrice.setText(PriceFormatUtils.formatPrice(order.getTotal_fee()));
                    }
                });
    }

    /**
     * Picks the button layout by matching the status description exactly. If the status matches
     * none of the seven cases, the buttons keep their layout defaults and get no handler. If the
     * status is null, the string switch throws NullPointerException.
     */
    private void updateButtons(OrderListBean order) {
        String state = order.getOrder_status_desc();

        switch (state){
            // Awaiting payment: btton1 cancels the order and btton4 pays. btton2 and btton3 are
            // INVISIBLE rather than GONE, so they still take up space and the visible buttons keep
            // their positions.
            case "待支付":
                logistics.setVisibility(View.GONE);
                btton1.setVisibility(View.VISIBLE);
                btton2.setVisibility(View.INVISIBLE);
                btton3.setVisibility(View.INVISIBLE);
                btton4.setVisibility(View.VISIBLE);

                btton1.setText("取消订单");
                // RxView.clicks emits Void, which is why every handler takes an unused Void.
                // throttleFirst(500 ms) passes the first tap and drops any tap within the next 500
                // ms, so taps at 0, 200 and 600 ms run the handler at 0 and 600.
                com.jakewharton.rxbinding.view.RxView.clicks(btton1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onCancelPendingClick);
                btton1.setBackgroundResource(R.drawable.select_nosale);
                btton1.setTextColor(getResources().getColor(R.color.text_commen));

                btton4.setText("付款");
                // The pay button uses the plain main color as its background, where the other
                // action buttons use the select_nosale drawable.
                com.jakewharton.rxbinding.view.RxView.clicks(btton4).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onPayClick);
                btton4.setBackgroundColor(getResources().getColor(R.color.maincolor));

                break;
            // Awaiting shipment: btton3 cancels the order and btton4 sends a reminder to ship.
            case "待发货":
                logistics.setVisibility(View.GONE);
                btton1.setVisibility(View.INVISIBLE);
                btton2.setVisibility(View.INVISIBLE);
                btton3.setVisibility(View.VISIBLE);
                btton4.setVisibility(View.VISIBLE);

                btton3.setText("取消订单");
                com.jakewharton.rxbinding.view.RxView.clicks(btton3).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onCancelOrderClick);
                btton3.setBackgroundResource(R.drawable.select_nosale);
                btton3.setTextColor(getResources().getColor(R.color.text_commen));

                btton4.setText("提醒发货");
                com.jakewharton.rxbinding.view.RxView.clicks(btton4).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onRemindShippingClick);
                btton4.setBackgroundResource(R.drawable.select_nosale);
                btton4.setTextColor(getResources().getColor(R.color.text_commen));

                break;

            // Awaiting receipt: btton2 extends the receipt time, btton3 shows logistics and btton4
            // confirms receipt.
            case "待收货":
                logistics.setVisibility(View.GONE);
                btton1.setVisibility(View.INVISIBLE);
                btton2.setVisibility(View.VISIBLE);
                btton3.setVisibility(View.VISIBLE);
                btton4.setVisibility(View.VISIBLE);

                btton2.setText("延长收货");
                com.jakewharton.rxbinding.view.RxView.clicks(btton2).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onDelayReceiptClick);
                btton2.setBackgroundResource(R.drawable.select_nosale);
                btton2.setTextColor(getResources().getColor(R.color.text_commen));

                btton3.setText("查看物流");
                com.jakewharton.rxbinding.view.RxView.clicks(btton3).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onTrackLogisticsClick);
                btton3.setBackgroundResource(R.drawable.select_nosale);
                btton3.setTextColor(getResources().getColor(R.color.text_commen));

                btton4.setText("确认收货");
                com.jakewharton.rxbinding.view.RxView.clicks(btton4).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onConfirmReceiptClick);
                btton4.setBackgroundColor(getResources().getColor(R.color.maincolor));


                break;

            // Awaiting review: btton1 deletes the order, btton3 shows logistics and btton4 opens
            // the review screen.
            case "待评价":
                logistics.setVisibility(View.GONE);
                btton1.setVisibility(View.VISIBLE);
                btton2.setVisibility(View.INVISIBLE);
                btton3.setVisibility(View.VISIBLE);
                btton4.setVisibility(View.VISIBLE);

                btton1.setText("删除订单");
                com.jakewharton.rxbinding.view.RxView.clicks(btton1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onDeleteWaitReviewClick);
                btton1.setBackgroundResource(R.drawable.select_nosale);
                btton1.setTextColor(getResources().getColor(R.color.text_commen));

                btton3.setText("查看物流");
                com.jakewharton.rxbinding.view.RxView.clicks(btton3).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onViewLogisticsClick);
                btton3.setBackgroundResource(R.drawable.select_nosale);
                btton3.setTextColor(getResources().getColor(R.color.text_commen));

                btton4.setText("立即评价");
                com.jakewharton.rxbinding.view.RxView.clicks(btton4).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onAddCommentClick);
                btton4.setBackgroundResource(R.drawable.select_nosale);
                btton4.setTextColor(getResources().getColor(R.color.text_commen));

                break;

            // Cancelled: only btton1 is shown, and it deletes the order.
            case "已取消":
                logistics.setVisibility(View.GONE);
                btton1.setVisibility(View.VISIBLE);
                btton2.setVisibility(View.INVISIBLE);
                btton3.setVisibility(View.INVISIBLE);
                btton4.setVisibility(View.INVISIBLE);

                btton1.setText("删除订单");
                com.jakewharton.rxbinding.view.RxView.clicks(btton1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onDeleteCancelledClick);
                btton1.setBackgroundResource(R.drawable.select_nosale);
                btton1.setTextColor(getResources().getColor(R.color.text_commen));
                break;

            // Expired: only btton1 is shown, and it deletes the order. It sets the same text color
            // and background as the other cases, just in the other order.
            case "订单过期":
                logistics.setVisibility(View.GONE);
                btton1.setVisibility(View.VISIBLE);
                btton2.setVisibility(View.INVISIBLE);
                btton3.setVisibility(View.INVISIBLE);
                btton4.setVisibility(View.INVISIBLE);

                btton1.setText("删除订单");
                com.jakewharton.rxbinding.view.RxView.clicks(btton1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onDeleteExpiredClick);

                btton1.setTextColor(getResources().getColor(R.color.text_commen));
                btton1.setBackgroundResource(R.drawable.select_nosale);

                break;

            // Completed: btton1 deletes the order and btton4 shows logistics. Both texts are set
            // before either click subscription.
            case "已完成":
                logistics.setVisibility(View.GONE);
                btton1.setVisibility(View.VISIBLE);
                btton2.setVisibility(View.INVISIBLE);
                btton3.setVisibility(View.INVISIBLE);
                btton4.setVisibility(View.VISIBLE);

                btton1.setText("删除订单");
                btton4.setText("查看物流");

                com.jakewharton.rxbinding.view.RxView.clicks(btton1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onDeleteCompletedClick);
                btton1.setBackgroundResource(R.drawable.select_nosale);
                btton1.setTextColor(getResources().getColor(R.color.text_commen));

                com.jakewharton.rxbinding.view.RxView.clicks(btton4).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onLogisticsClick);
                btton4.setBackgroundResource(R.drawable.select_nosale);
                btton4.setTextColor(getResources().getColor(R.color.text_commen));


                break;
        }
    }


    /** 删除订单 */
    void onDeleteCompletedClick(Void unused) {
        // deleteOrder only opens a confirmation dialog. The delete request is sent only if the
        // user confirms.
        deleteOrder(order.getOrder_id());
    }

    /** 支付 */
    final void onPayClick(Void unused) {
        // Passes the order's sn, id, amount and end time to the payment screen. finish() then
        // closes this screen, so going back from payment does not return here.
        PaypageActivity.startPayActivity(this, order.getOrder_sn(), order.getOrder_id(), order.getOrder_amount(), order.getEnd_time());
        finish();
    }

    /** 删除订单 */
    final void onDeleteWaitReviewClick(Void unused) {
        deleteOrder(order.getOrder_id());
    }

    /** 取消订单 */
    final void onCancelPendingClick(Void unused) {
        cancelOrder(order.getOrder_id());
    }

    /** 提醒发货 */
    final void onRemindShippingClick(Void unused) {
        remindShipping(order.getOrder_id());
    }

    /** 删除订单 */
    final void onDeleteCancelledClick(Void unused) {
        deleteOrder(order.getOrder_id());
    }

    /** 查看物流 */
    final void onViewLogisticsClick(Void unused) {
        // Uses the first goods item's image. If the goods list is empty, get(0) throws
        // IndexOutOfBoundsException.
        LogisticActivity.start(this, order.getOrder_sn(), order.getInvoice_no(), order.getShipping_code(), order.getGoods_list().get(0).getOriginal_img());
    }

    /** 删除订单 */
    void onDeleteExpiredClick(Void unused) {
        deleteOrder(order.getOrder_id());
    }

    /** 立即评论 */
    final void onAddCommentClick(Void unused) {
        // The review screen receives the whole order object, not just its id.
        AddCommentActivity.start(order, this);
    }

    /** 取消订单 */
    final void onCancelOrderClick(Void unused) {
        cancelOrder(order.getOrder_id());
    }

    /** 延长收货 */
    final void onDelayReceiptClick(Void unused) {
        // Sends the request right away, without a confirmation dialog.
        delayReceipt(order.getOrder_id());
    }

    /**查看物流 */
    void onTrackLogisticsClick(Void unused) {
        LogisticActivity.start(this, order.getOrder_sn(), order.getInvoice_no(), order.getShipping_code(), order.getGoods_list().get(0).getOriginal_img());
    }

    /** 确认收货 */
    void onConfirmReceiptClick(Void unused) {
        // Asks for confirmation in a dialog before sending anything.
        confirmReceipt(order.getOrder_id());
    }

    /** 查看物流 */
    void onLogisticsClick(Void unused) {
        LogisticActivity.start(this, order.getOrder_sn(), order.getInvoice_no(), order.getShipping_code(), order.getGoods_list().get(0).getOriginal_img());
    }

    @OnClick({R.id.back, R.id.logistics, R.id.text_title})
    public void onClick(View view) {
        // Of the three ids bound to this method, only back has a case. The back case closes the
        // screen and then sets the exit slide animation. overridePendingTransition has to follow
        // finish for the animation to apply to this exit.
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;

        }
    }



    /**
     * Passes the id through the static field and the Intent's extras; a screen recreated after
     * process death takes it back from the Intent.
     */
    public static void start(Activity activity, String str){
        orderId = str;
        activity.startActivity(new Intent(activity,OrderDetailActivity.class).putExtra("orderId", str));
        // Must follow startActivity, because it sets the slide animation for that transition.
        activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    private void confirmReceipt(final String orderId) {
        // onConfirm runs only when the dialog is confirmed. The order id is final so the anonymous
        // classes can capture it.
        new EasyDialog("是否确认收货") {
            @Override
            protected void onConfirm() {
                // Uses Sign.abortOrder with the user id and order id to sign the request, as do
                // the delay, remind and delete requests. Only cancel uses Sign.cancelOrder.
                APIUtil.getInstance().getWellApi().orderConfirm(Sign.abortOrder(UserData.getUser_id(), orderId))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(e.getMessage());
                            }

                            @Override
                            public void onNext(Object o) {
                                handleBean((BaseBean) o);
                            }

                            public void handleBean(BaseBean bean) {
                                if(bean.getStatus()==1){

                                }
                                // The server's message is shown as a toast whatever status comes
                                // back, and the screen stays open.
                                ToastUtil.show(bean.getMsg());
                            }
                        });
            }
        }.show(getSupportFragmentManager(), "confirm");
    }

    private void delayReceipt(String orderId) {
        // Sends the request at once, with no dialog, and shows the server's message as a toast.
        APIUtil.getInstance().getWellApi().orderLate(Sign.abortOrder(UserData.getUser_id(), orderId))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleBean((BaseBean) o);
                    }

                    public void handleBean(BaseBean bean) {
                        if(bean.getStatus()==1){
                            ToastUtil.show(bean.getMsg());
                        }
                        ToastUtil.show(bean.getMsg());
                    }
                });
    }


    private void remindShipping(String orderId) {
        // Sends the reminder at once, with no dialog. The message is toasted whatever the status,
        // and the screen stays open.
        APIUtil.getInstance().getWellApi().orderTell(Sign.abortOrder(UserData.getUser_id(), orderId))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleBean((BaseBean) o);
                    }

                    public void handleBean(BaseBean bean) {
                        if(bean.getStatus()==1){

                        }
                        ToastUtil.show(bean.getMsg());
                    }
                });
    }

    private void deleteOrder(final String orderId) {
        new EasyDialog("是否删除订单") {

            @Override
            protected void onConfirm() {
                // Runs only after the user confirms in the dialog.
                APIUtil.getInstance().getWellApi().orderDel(Sign.abortOrder(UserData.getUser_id(), orderId))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(e.getMessage());
                            }

                            @Override
                            public void onNext(Object o) {
                                handleBean((BaseBean) o);
                            }

                            public void handleBean(BaseBean bean) {
                                if(bean.getStatus()==1){
                                    // Status 1 closes this screen, since a deleted order has
                                    // nothing left to show. OrderDetailActivity.this is needed
                                    // because this code sits inside two anonymous classes. The
                                    // toast below is still shown in both cases.
                                    OrderDetailActivity.this.finish();
                                }
                                ToastUtil.show(bean.getMsg());
                            }
                        });
            }
        }.show(getSupportFragmentManager(), "cancle");
    }

    private void cancelOrder(final String orderId) {
        new EasyDialog("是否取消订单") {

            @Override
            protected void onConfirm() {
                // Unlike the other actions, this request is signed with Sign.cancelOrder.
                APIUtil.getInstance().getWellApi().cancelOrder(Sign.cancelOrder(UserData.getUser_id(), orderId))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(e.getMessage());
                            }

                            @Override
                            public void onNext(Object o) {
                                handleBean((BaseBean) o);
                            }

                            public void handleBean(BaseBean bean) {
                                if(bean.getStatus()==1){
                                    // As with delete, status 1 closes the screen and the message
                                    // is toasted in every case.
                                    OrderDetailActivity.this.finish();
                                }
                                ToastUtil.show(bean.getMsg());

                            }
                        });
            }
        }.show(getSupportFragmentManager(), "cancle");
    }


}
