/*
 * Lists recommended goods as rows showing name, formatted price and image, and opens the goods
 * detail screen when a row's image is tapped. getView reuses or inflates the row layout and fills
 * it from the item at that position. It loads the image with Glide from Constants.baseUrl plus the
 * item's image path. It then subscribes a throttled click on the image that calls onItemClick with
 * the same position.
 */
package com.nornerel.well.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.CurrentSortBean;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RecommendGoodsAdapter extends BaseAdapter {


    private final List<CurrentSortBean.GoodsListBean> items;

    private Activity activity;
    private LayoutInflater inflater;


    public RecommendGoodsAdapter(List<CurrentSortBean.GoodsListBean> items, Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; row data is read straight from items instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a non-null convertView already has the layout, so only its contents
        // are replaced below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend_item_recommend, parent, false);
        }
        TextView sortName = (TextView) convertView.findViewById(R.id.sort_name);
        TextView sortPrice = (TextView) convertView.findViewById(R.id.sort_price);

        sortName.setText(items.get(position).getGoods_name());
        sortPrice.setText(PriceFormatUtils.formatPrice(items.get(position).getShop_price()));

        ImageView imageView = (ImageView) convertView.findViewById(R.id.sort_img);

        com.bumptech.glide.Glide.with(activity)
                .load(Constants.baseUrl + items.get(position).getOriginal_img())
                .centerCrop()
                .error(R.drawable.place_img)
                .placeholder(R.drawable.place_img)
                .centerCrop()
                .crossFade().into(imageView);

        // throttleFirst passes the first click and drops any others for 500 ms. Taps at 0, 200 and
        // 600 ms open the detail screen at 0 and 600 ms.
        com.jakewharton.rxbinding.view.RxView.clicks(imageView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onItemClick(position, (Void) o);
                    }
                });

        return convertView;
    }

    final void onItemClick(int position, Void v) {
        ShopDetailActivity.start(activity, items.get(position).getGoods_id(), 0);
    }
}
