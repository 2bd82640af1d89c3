/*
 * Lists the goods of one order, showing name, spec, price, quantity text and image for each row.
 * getView inflates a row only when none is recycled, and caches a ButterKnife-bound ViewHolder in
 * the view's tag. It then fills the holder from the goods at that position and subscribes a
 * throttled click action built from this adapter and the position.
 */
package com.nornerel.well.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.OrderListBean;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class orderDtailAdapter extends BaseAdapter {


    private List<OrderListBean.GoodsListBean> goodsList;
    private final LayoutInflater inflater;
    private Activity activity;

    public orderDtailAdapter(List<OrderListBean.GoodsListBean> goodsList, Activity activity) {
        this.goodsList = goodsList;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; rows are read from goodsList by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The tag is set only here, so a recycled convertView carries the holder made when it was
        // inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_listitom, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Clicks on the row layout pass through throttleFirst, so further taps are dropped for 500
        // ms after a click that passes.
        com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.rv_order_item)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(OrderDetailClickAction.create(this, position));

        viewHolder.goodsName.setText(goodsList.get(position).getGoods_name());
        viewHolder.goodsScale.setText(goodsList.get(position).getSpec_key_name());
        viewHolder.goodsPrice.setText(PriceFormatUtils.formatPrice(goodsList.get(position).getGoods_price()));
        // The quantity text wraps the count; for example, 3 goods gives 共3件商品.
        viewHolder.goodsNum.setText("共" + goodsList.get(position).getGoods_num() + "件商品");
        // Glide takes its context from the row's name view and loads Constants.baseUrl plus the
        // image path. It shows the placeholder while loading and the error image on failure.
        com.bumptech.glide.Glide.with(viewHolder.goodsName.getContext())
                .load(Constants.baseUrl + goodsList.get(position).getOriginal_img())
                .error(R.drawable.place_img)
                .placeholder(R.drawable.place_img)
                .centerCrop()
                .into(viewHolder.img);
        return convertView;
    }

    final void onItemClick(int position, Void v) {
        // The goods id comes from the row at position, and 0 is passed unchanged as the last
        // argument.
        ShopDetailActivity.start(activity, goodsList.get(position).getGoods_id(), 0);
    }


    static class ViewHolder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.goods_scale)
        TextView goodsScale;
        @Bind(R.id.goods_num)
        TextView goodsNum;
        @Bind(R.id.goods_price)
        TextView goodsPrice;

        @Bind(R.id.rv_order_item)
        RelativeLayout rv_order_item;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
