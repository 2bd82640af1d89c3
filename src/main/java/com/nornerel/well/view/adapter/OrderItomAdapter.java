/*
 * Shows the goods of one order in a RecyclerView. Each row gets the name, spec, formatted price, a
 * count label and an image loaded by Glide. A throttled tap on the row can open the order detail
 * screen for that item's order id through openOrderDetail. The list and the activity are fixed at
 * construction, and the row count always follows the list's size.
 */
package com.nornerel.well.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.OrderListBean;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.view.ordermanager.OrderDetailActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderItomAdapter extends RecyclerView.Adapter<OrderItomAdapter.ViewHolder>{

    /**
     * Held by reference, not copied, so changes to the caller's list show up only after a notify
     * call.
     */
    private final List<OrderListBean.GoodsListBean> items;

    private final Activity activity;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public OrderItomAdapter(List<OrderListBean.GoodsListBean>items, Activity activity){
        this.items = items;
        this.activity = activity;
    }


    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params of the row's XML root are not applied
        // against the RecyclerView.
        View itemView = View.inflate(parent.getContext(), R.layout.item_order_listitom, null);
        return new ViewHolder(itemView);
    }
     public void bindItem(ViewHolder holder, int position){
         holder.goodsName.setText(items.get(position).getGoods_name());
         holder.goodsScale.setText(items.get(position).getSpec_key_name());
         holder.goodsPrice.setText(PriceFormatUtils.formatPrice(items.get(position).getGoods_price()));
         // The count label wraps goods_num in fixed text, e.g. 3 gives 共3商品.
         holder.goodsNum.setText("共"+items.get(position).getGoods_num()+"商品");
         // Subscribes anew on every bind, using the position of that bind; throttleFirst lets one
         // tap through and drops further taps for the next 500 ms.
         com.jakewharton.rxbinding.view.RxView.clicks(holder.rv_order_item).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(OrderItemClickAction.create(this, position));
         // The image URL is Constants.baseUrl joined to the item's original_img path; place_img
         // shows while loading and on failure.
         com.bumptech.glide.Glide.with(holder.goodsName.getContext())
                 .load(Constants.baseUrl + items.get(position).getOriginal_img())
                 .error(R.drawable.place_img)
                 .placeholder(R.drawable.place_img)
                 .centerCrop()
                 .crossFade()
                 .into(holder.img);
     }

    /**
     * The Void argument matches the click stream's item type and is not used; position indexes
     * into items, so it must still be in range.
     */
    void openOrderDetail(int position, Void v) {
        OrderDetailActivity.start(activity,items.get(position).getOrder_id());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.rv_order_item)
        RelativeLayout rv_order_item;
        @Bind(R.id.goods_scale)
        TextView goodsScale;
        @Bind(R.id.goods_num)
        TextView goodsNum;
        @Bind(R.id.goods_price)
        TextView goodsPrice;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
