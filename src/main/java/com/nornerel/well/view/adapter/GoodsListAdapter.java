/*
 * Binds a list of home-page goods to recycled grid cells: the name, the price through
 * PriceFormatUtils, and an image that Glide loads from Constants.baseUrl plus the goods' image
 * path. A click on the cell's sort_item view, throttled to one per 500 ms, starts
 * ShopDetailActivity for that goods id, with 0 as the third argument.
 */
package com.nornerel.well.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.MainPage;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Goods grid of a home-page group; each item shows image, name and price and opens the shop
 * detail page on click.
 */
public class GoodsListAdapter extends BaseAdapter {

    private final List<MainPage.GoodsBean.GoodsListBean> items;
    /**
     * The activity serves both as Glide's lifecycle owner and as the context that starts the
     * detail screen.
     */
    private final Activity activity;
    private final LayoutInflater inflater;

    public GoodsListAdapter(List<MainPage.GoodsBean.GoodsListBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list means no cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend_item_recommend, parent, false);
        }
        MainPage.GoodsBean.GoodsListBean goods = items.get(position);
        ((TextView) convertView.findViewById(R.id.sort_name)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.sort_price)).setText(PriceFormatUtils.formatPrice(goods.getShop_price()));
        ImageView imageView = (ImageView) convertView.findViewById(R.id.sort_img);
        // The stored image path is appended to the base url as it is. The placeholder shows while
        // loading and again if loading fails.
        Glide.with(activity).load(Constants.baseUrl + goods.getOriginal_img())
                .placeholder(R.drawable.place_img).error(R.drawable.place_img).into(imageView);
        // Only the sort_item child is clickable, not the whole cell, and further taps within 500
        // ms are dropped.
        RxView.clicks(convertView.findViewById(R.id.sort_item)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        // The goods id is read from items at click time, using the position
                        // captured for this bind.
                        ShopDetailActivity.start(activity, items.get(position).getGoods_id(), 0);
                    }
                });
        return convertView;
    }
}
