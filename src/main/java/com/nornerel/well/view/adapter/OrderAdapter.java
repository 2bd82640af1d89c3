/*
 * Shows a list of orders in a RecyclerView, each row holding a nested goods list and up to four
 * action buttons chosen by the order's status text. bindItem fills a row, decides which buttons
 * are shown and attaches throttled click handlers. Those handlers read the order at the holder's
 * current adapter position and either open another screen or call one of the private action
 * methods. Each action sends a signed request on the io scheduler, handles the reply on the main
 * thread and shows the server message. Confirm, remind, delete and cancel remove the order from
 * the shared orders list on status 1. Confirm, delete and cancel first ask the user through a
 * dialog shown on the fragment's FragmentManager.
 */
package com.nornerel.well.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.OrderListBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.utils.DividerDecoration;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.order.PaypageActivity;
import com.nornerel.well.view.ordermanager.AddCommentActivity;
import com.nornerel.well.view.ordermanager.LogisticActivity;
import com.nornerel.well.view.ordermanager.OrderDetailActivity;
import com.nornerel.well.widget.EasyDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.schedulers.Schedulers;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * Comes from fragment.getActivity(). It is cast to Activity to start other screens and to
     * build the nested adapter, and it is used to look up colours.
     */
    private Context context;
    /**
     * Used only to show the confirmation dialogs for confirm, delete and cancel.
     */
    private FragmentManager fragmentManager;
    /**
     * The caller's list is kept by reference in the constructor. getItemCount, bindItem and every
     * click handler read it. Successful confirm, remind, delete and cancel replies remove from it.
     */
    private List<OrderListBean> orders;
    private List<OrderListBean> backupOrders;
    private boolean showEmpty;
    String selectedId;
    /**
     * Page number sent with the order-list request in the constructor. It starts at 1 and nothing
     * in this class changes it.
     */
    int page = 1;

    /**
     * The fragment must be attached when this runs, because the context and FragmentManager are
     * read from it here. After storing them, the constructor starts an order-list request for the
     * current user with the given type.
     */
    public OrderAdapter(List<OrderListBean> orders, Fragment fragment, String type) {
        this.orders = orders;
        this.context = fragment.getActivity();
        this.fragmentManager = fragment.getFragmentManager();
        // Concatenating "" with page turns the int into the string the call takes. With page 1
        // this sends "1".
        RemoteData.getOrderList(UserData.getUser_id(), "" + page, type);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on, but inflateItem uses the same item_order layout for every row.
        return inflateItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count follows orders directly, so any change to that list needs a notify call before
        // the screen matches it.
        return orders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_id)
        TextView tvOrderId;
        @Bind(R.id.order_id)
        TextView orderId;
        @Bind(R.id.order_state)
        TextView orderState;
        @Bind(R.id.listview)
        RecyclerView listview;
        @Bind(R.id.btton1)
        TextView btton1;
        @Bind(R.id.btton2)
        TextView btton2;
        @Bind(R.id.btton3)
        TextView btton3;
        @Bind(R.id.btton4)
        TextView btton4;
        @Bind(R.id.order_bar)
        RelativeLayout orderBar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public ViewHolder inflateItem(ViewGroup parent, int viewType) {

        // The layout is inflated with a null parent, so the item root is created without being
        // attached to the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_order, null);
        return new ViewHolder(view);
    }


    public void bindItem(final ViewHolder holder, int position) {
        // The order is read through holder.getAdapterPosition() rather than the position argument.
        // Every later lookup in this method uses the same index.
        holder.orderId.setText(orders.get(holder.getAdapterPosition()).getOrder_sn());
        // Each bind gives the nested goods list a new LinearLayoutManager and a new
        // OrderItomAdapter over this order's goods. A new divider decoration is also added on the
        // recycled holder.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.orderState.setText(orders.get(holder.getAdapterPosition()).getOrder_status_desc());
        holder.listview.setLayoutManager(manager);
        holder.listview.addItemDecoration(new DividerDecoration(new DividerDecoration.Builder(holder.orderId.getContext())));
        holder.listview.setAdapter(new OrderItomAdapter(orders.get(holder.getAdapterPosition()).getGoods_list(), (Activity) context));

        // The order status decides which action buttons are shown and what they do
        if (orders.get(holder.getAdapterPosition()).getOrder_status_desc().equals("待支付")) {
            // Status "待支付": button 1 cancels and button 4 pays. INVISIBLE keeps the space of
            // buttons 2 and 3 so the visible ones stay in place. The status text must be non-null,
            // because equals is called on it for every branch.
            holder.btton1.setVisibility(View.VISIBLE);
            holder.btton2.setVisibility(View.INVISIBLE);
            holder.btton3.setVisibility(View.INVISIBLE);
            holder.btton4.setVisibility(View.VISIBLE);

            holder.btton1.setText("取消订单");
            // throttleFirst(500 ms) passes the first click and drops further clicks for the next
            // 500 ms. For example, taps at 0, 200 and 600 ms fire at 0 and 600.
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onCancelClick(holder, aVoid));
            holder.btton1.setTextColor(context.getResources().getColor(R.color.text_commen));
            holder.btton1.setBackgroundResource(R.drawable.select_nosale);

            holder.btton4.setText("付款");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton4).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onPayClick(holder, aVoid));
            // The pay button gets a plain main-colour background instead of the select_nosale
            // drawable used by the secondary buttons.
            holder.btton4.setBackgroundColor(context.getResources().getColor(R.color.maincolor));
        } else if (orders.get(holder.getAdapterPosition()).getOrder_status_desc().equals("已取消")) {
            // Status "已取消": only button 1 is shown, and it deletes the order after a confirmation
            // dialog.
            holder.btton1.setVisibility(View.VISIBLE);
            holder.btton2.setVisibility(View.INVISIBLE);
            holder.btton3.setVisibility(View.INVISIBLE);
            holder.btton4.setVisibility(View.INVISIBLE);

            holder.btton1.setText("删除订单");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onDeleteClick(holder, aVoid));
            holder.btton1.setBackgroundResource(R.drawable.select_nosale);
            holder.btton1.setTextColor(context.getResources().getColor(R.color.text_commen));
        } else if (orders.get(holder.getAdapterPosition()).getOrder_status_desc().equals("待发货")) {
            // Status "待发货": button 3 cancels through the same cancelOrder path as unpaid orders,
            // and button 4 sends a shipping reminder without a dialog.
            holder.btton1.setVisibility(View.INVISIBLE);
            holder.btton2.setVisibility(View.INVISIBLE);
            holder.btton3.setVisibility(View.VISIBLE);
            holder.btton4.setVisibility(View.VISIBLE);

            holder.btton3.setText("取消订单");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton3).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onCancelWaitSendClick(holder, aVoid));
            holder.btton3.setTextColor(context.getResources().getColor(R.color.text_commen));
            holder.btton3.setBackgroundResource(R.drawable.select_nosale);

            holder.btton4.setText("提醒发货");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton4).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onRemindClick(holder, aVoid));
            holder.btton4.setTextColor(context.getResources().getColor(R.color.text_commen));
            holder.btton4.setBackgroundResource(R.drawable.select_nosale);
        } else if (orders.get(holder.getAdapterPosition()).getOrder_status_desc().equals("待评价")) {
            // Status "待评价": button 1 deletes, button 3 shows logistics and button 4 opens the
            // comment screen.
            holder.btton1.setVisibility(View.VISIBLE);
            holder.btton2.setVisibility(View.INVISIBLE);
            holder.btton3.setVisibility(View.VISIBLE);
            holder.btton4.setVisibility(View.VISIBLE);

            holder.btton1.setText("删除订单");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onDeleteWaitCommentClick(holder, aVoid));
            holder.btton1.setTextColor(context.getResources().getColor(R.color.text_commen));
            holder.btton1.setBackgroundResource(R.drawable.select_nosale);

            holder.btton3.setText("查看物流");

            // This button uses setOnClickListener instead of RxView, so its clicks are not
            // throttled. The listener replaces any earlier listener set on btton3. It reads the
            // first goods item's image, so the order needs at least one goods entry.
            holder.btton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogisticActivity.start((Activity) context, orders.get(holder.getAdapterPosition()).getOrder_sn(), orders.get(holder.getAdapterPosition()).getInvoice_no(), orders.get(holder.getAdapterPosition()).getShipping_code(), orders.get(holder.getAdapterPosition()).getGoods_list().get(0).getOriginal_img());
                }
            });

            holder.btton3.setTextColor(context.getResources().getColor(R.color.text_commen));
            holder.btton3.setBackgroundResource(R.drawable.select_nosale);

            holder.btton4.setText("立即评价");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton4).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onCommentClick(holder, aVoid));
            holder.btton4.setTextColor(context.getResources().getColor(R.color.text_commen));
            holder.btton4.setBackgroundResource(R.drawable.select_nosale);
        } else if (orders.get(holder.getAdapterPosition()).getOrder_status_desc().equals("待收货")) {
            // Status "待收货": button 2 extends the receipt time, button 3 shows logistics and button
            // 4 confirms receipt. Only button 1 is hidden.
            holder.btton1.setVisibility(View.INVISIBLE);
            holder.btton2.setVisibility(View.VISIBLE);
            holder.btton3.setVisibility(View.VISIBLE);
            holder.btton4.setVisibility(View.VISIBLE);

            holder.btton2.setText("延长收货");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton2).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onDelayClick(holder, aVoid));
            holder.btton2.setTextColor(context.getResources().getColor(R.color.text_commen));
            holder.btton2.setBackgroundResource(R.drawable.select_nosale);

            holder.btton3.setText("查看物流");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton3).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onLogisticClick(holder, aVoid));
            holder.btton3.setTextColor(context.getResources().getColor(R.color.text_commen));
            holder.btton3.setBackgroundResource(R.drawable.select_nosale);

            holder.btton4.setText("确认收货");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton4).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onConfirmClick(holder, aVoid));
            holder.btton4.setBackgroundColor(context.getResources().getColor(R.color.maincolor));
        } else if (orders.get(holder.getAdapterPosition()).getOrder_status_desc().equals("已完成")) {
            // Status "已完成": button 1 deletes and button 4 shows logistics.
            holder.btton1.setVisibility(View.VISIBLE);
            holder.btton2.setVisibility(View.INVISIBLE);
            holder.btton3.setVisibility(View.INVISIBLE);
            holder.btton4.setVisibility(View.VISIBLE);

            holder.btton1.setText("删除订单");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onDeleteCompletedClick(holder, aVoid));
            holder.btton1.setTextColor(context.getResources().getColor(R.color.text_commen));
            holder.btton1.setBackgroundResource(R.drawable.select_nosale);

            holder.btton4.setText("查看物流");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton4).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onLogisticCompletedClick(holder, aVoid));
            holder.btton4.setTextColor(context.getResources().getColor(R.color.text_commen));
            holder.btton4.setBackgroundResource(R.drawable.select_nosale);
        } else {
            // Any other status text falls through to a single delete button.
            holder.btton1.setVisibility(View.VISIBLE);
            holder.btton2.setVisibility(View.INVISIBLE);
            holder.btton3.setVisibility(View.INVISIBLE);
            holder.btton4.setVisibility(View.INVISIBLE);

            holder.btton1.setText("删除订单");
            com.jakewharton.rxbinding.view.RxView.clicks(holder.btton1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onDeleteOtherClick(holder, aVoid));
            holder.btton1.setTextColor(context.getResources().getColor(R.color.text_commen));
            holder.btton1.setBackgroundResource(R.drawable.select_nosale);
        }

        // A tap anywhere on the order bar opens the detail screen for this order. It uses the same
        // 500 ms throttle as the buttons.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.orderBar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onDetailClick(holder, aVoid));
    }

    /**
     * The order is looked up again at click time, so the handler uses the row's current index
     * rather than the one from bind. If the row has left the adapter, getAdapterPosition returns
     * NO_POSITION (-1) and orders.get throws. The index is passed on so a successful reply can
     * remove that entry.
     */
    final void onCancelClick(ViewHolder holder, Void aVoid) {
        cancelOrder(orders.get(holder.getAdapterPosition()).getOrder_id(), holder.getAdapterPosition());
    }

    /**
     * Hands the order's number, id, amount and end time to the pay screen. No request is sent from
     * this adapter.
     */
    final void onPayClick(ViewHolder holder, Void aVoid) {
        PaypageActivity.startPayActivity((Activity) context, orders.get(holder.getAdapterPosition()).getOrder_sn(), orders.get(holder.getAdapterPosition()).getOrder_id(), orders.get(holder.getAdapterPosition()).getOrder_amount(), orders.get(holder.getAdapterPosition()).getEnd_time());
    }

    /**
     * Reached from cancelled orders. It shares deleteOrder and its confirmation dialog with the
     * other delete buttons.
     */
    final void onDeleteClick(ViewHolder holder, Void aVoid) {
        deleteOrder(orders.get(holder.getAdapterPosition()).getOrder_id(), holder.getAdapterPosition());
    }

    /**
     * Same path as onCancelClick; only the status branch that wires it differs.
     */
    final void onCancelWaitSendClick(ViewHolder holder, Void aVoid) {
        cancelOrder(orders.get(holder.getAdapterPosition()).getOrder_id(), holder.getAdapterPosition());
    }

    /**
     * The reminder is sent immediately with no confirmation dialog.
     */
    final void onRemindClick(ViewHolder holder, Void aVoid) {
        remindShipping(orders.get(holder.getAdapterPosition()).getOrder_id(), holder.getAdapterPosition());
    }

    final void onDeleteWaitCommentClick(ViewHolder holder, Void aVoid) {
        deleteOrder(orders.get(holder.getAdapterPosition()).getOrder_id(), holder.getAdapterPosition());
    }

    /**
     * Passes the whole order bean and the raw context, without the Activity cast used for the
     * other screens.
     */
    final void onCommentClick(ViewHolder holder, Void aVoid) {
        AddCommentActivity.start(orders.get(holder.getAdapterPosition()), context);
    }

    /**
     * The extension request is sent immediately with no confirmation dialog.
     */
    final void onDelayClick(ViewHolder holder, Void aVoid) {
        delayDelivery(orders.get(holder.getAdapterPosition()).getOrder_id(), holder.getAdapterPosition());
    }

    final void onLogisticClick(ViewHolder holder, Void aVoid) {
        // The order number, invoice number, shipping code and first goods image go to the
        // logistics screen. As with the other logistics buttons, the goods list must not be empty.
        LogisticActivity.start((Activity) context, orders.get(holder.getAdapterPosition()).getOrder_sn(), orders.get(holder.getAdapterPosition()).getInvoice_no(), orders.get(holder.getAdapterPosition()).getShipping_code(), orders.get(holder.getAdapterPosition()).getGoods_list().get(0).getOriginal_img());
    }


    private void onConfirmClick(ViewHolder holder, Void param) {
        // Confirmation goes through a dialog before any request is sent.
        confirmReceipt(orders.get(holder.getAdapterPosition()).getOrder_id(), holder.getAdapterPosition());
    }

    private void onDeleteCompletedClick(ViewHolder holder, Void param) {
        deleteOrder(orders.get(holder.getAdapterPosition()).getOrder_id(), holder.getAdapterPosition());
    }

    private void onLogisticCompletedClick(ViewHolder holder, Void param) {
        // Same launch as onLogisticClick, reached from completed orders through button 4.
        LogisticActivity.start((Activity) context, orders.get(holder.getAdapterPosition()).getOrder_sn(), orders.get(holder.getAdapterPosition()).getInvoice_no(), orders.get(holder.getAdapterPosition()).getShipping_code(), orders.get(holder.getAdapterPosition()).getGoods_list().get(0).getOriginal_img());
    }

    private void onDeleteOtherClick(ViewHolder holder, Void param) {
        deleteOrder(orders.get(holder.getAdapterPosition()).getOrder_id(), holder.getAdapterPosition());
    }

    void onDetailClick(ViewHolder holder, Void param) {
        // Opens the detail screen by order id only; the rest of the bean is not passed.
        OrderDetailActivity.start((Activity) context, orders.get(holder.getAdapterPosition()).getOrder_id());
    }

    /**
     * Shows a dialog tagged "confirm", and only its onConfirm sends the request. The position was
     * captured at click time, so a success removes whatever order sits at that index when the
     * reply arrives.
     */
    private void confirmReceipt(final String orderId, final int position) {
        new EasyDialog("是否确认收货") {
            @Override
            protected void onConfirm() {
                // Receipt confirmation signs the request with Sign.abortOrder, the same signer
                // used for extend, remind and delete; only cancelOrder uses Sign.cancelOrder.
                APIUtil.getInstance().getWellApi().orderConfirm(Sign.abortOrder(UserData.getUser_id(), orderId))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {
                            }

                            // A failed request shows nothing and leaves the list unchanged.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Object o) {
                                // The raw Observer receives Object, so the reply is cast to
                                // BaseBean before it is handled.
                                handleResult((BaseBean) o);
                            }

                            public void handleResult(BaseBean baseBean) {
                                // Status 1 counts as success. The entry at the captured index is
                                // removed and all rows are rebound, and the server message is
                                // shown whether or not it succeeded.
                                if (baseBean.getStatus() == 1) {
                                    orders.remove(position);
                                    notifyDataSetChanged();
                                }
                                ToastUtil.show(baseBean.getMsg());
                            }
                        });
            }
        }.show(fragmentManager, "confirm");
    }

    /**
     * Sent without a dialog, and the list is never changed by the reply. position is accepted but
     * not read.
     */
    private void delayDelivery(final String orderId, final int position) {
        // subscribeOn(io) moves the request off the main thread wherever it sits in the chain.
        // observeOn(main) brings onNext back to the UI thread for the toast.
        APIUtil.getInstance().getWellApi().orderLate(Sign.abortOrder(UserData.getUser_id(), orderId))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    // Network or parsing errors end here with no message to the user.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.getStatus() == 1) {
                            ToastUtil.show(baseBean.getMsg());
                        }
                        ToastUtil.show(baseBean.getMsg());
                    }
                });
    }

    /**
     * Sent without a dialog.
     */
    private void remindShipping(final String orderId, final int position) {
        APIUtil.getInstance().getWellApi().orderTell(Sign.abortOrder(UserData.getUser_id(), orderId))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    public void handleResult(BaseBean baseBean) {
                        // On status 1 the order is removed from this list, the same as a delete or
                        // cancel would.
                        if (baseBean.getStatus() == 1) {
                            orders.remove(position);
                            notifyDataSetChanged();
                        }
                        ToastUtil.show(baseBean.getMsg());
                    }
                });
    }

    /**
     * Shows a dialog tagged "delete". The request is sent only when the user confirms, and it is
     * signed with Sign.abortOrder.
     */
    private void deleteOrder(final String orderId, final int position) {
        new EasyDialog("是否删除订单") {
            @Override
            protected void onConfirm() {
                APIUtil.getInstance().getWellApi().orderDel(Sign.abortOrder(UserData.getUser_id(), orderId))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResult((BaseBean) o);
                            }

                            public void handleResult(BaseBean baseBean) {
                                // On status 1 the entry at the click-time index is removed and the
                                // whole list is rebound with notifyDataSetChanged.
                                if (baseBean.getStatus() == 1) {
                                    orders.remove(position);
                                    notifyDataSetChanged();
                                }
                                ToastUtil.show(baseBean.getMsg());
                            }
                        });
            }
        }.show(fragmentManager, "delete");
    }

    /**
     * Shows a dialog tagged "cancle". The request is sent only on confirm.
     */
    private void cancelOrder(final String orderId, final int position) {
        new EasyDialog("是否取消订单") {
            @Override
            protected void onConfirm() {
                APIUtil.getInstance().getWellApi().cancelOrder(Sign.cancelOrder(UserData.getUser_id(), orderId))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResult((BaseBean) o);
                            }

                            public void handleResult(BaseBean baseBean) {
                                // On success the order leaves the list at the click-time index,
                                // and the server message is shown in either case.
                                if (baseBean.getStatus() == 1) {
                                    orders.remove(position);
                                    notifyDataSetChanged();
                                }
                                ToastUtil.show(baseBean.getMsg());
                            }
                        });
            }
        }.show(fragmentManager, "cancle");

    }

}
