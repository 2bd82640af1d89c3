/*
 * Shows the goods of an order being confirmed as list rows, one per entry of the list passed to
 * the constructor. getView inflates a row only when no reused row is offered, and keeps that row's
 * holder in the view tag. It fills in the name, spec, quantity and formatted price, and loads the
 * image from the server base URL plus the entry's image path.
 */
package com.nornerel.well.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.AddressBean;
import com.nornerel.well.model.bean.ConfirmOrderBean;
import com.nornerel.well.utils.ImageLoaderUtils;
import com.nornerel.well.utils.PriceFormatUtils;

import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself, so getCount and getView read its current size and entries on
     * every call.
     */
    private final List<ConfirmOrderBean.GoodsListBean> goodsList;
    AddressBean address;

    public ConfirmOrderAdapter(List<ConfirmOrderBean.GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }


    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are looked up by position in goodsList, not through getItem, which always returns
        // null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder;
        View view = convertView;
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_order_listitom, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.goodsName.setText(goodsList.get(position).getGoods_name());
        viewHolder.goodsScale.setText(goodsList.get(position).getSpec_key_name());
        // Quantity is shown with an x prefix and a unit suffix, so a goods_num of 3 prints as x3个.
        viewHolder.goodsNum.setText("x" + goodsList.get(position).getGoods_num()+"个");
        viewHolder.goodsPrice.setText(PriceFormatUtils.formatPrice(goodsList.get(position).getGoods_price()));
        ImageLoaderUtils.loadImage(view.getContext(), Constants.baseUrl + goodsList.get(position).getOriginal_img(), viewHolder.img);
        return view;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
