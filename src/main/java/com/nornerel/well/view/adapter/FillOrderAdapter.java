/*
 * Shows the cart entries of an order being filled in as list rows, one per entry of the list
 * passed to the constructor. Each getView call reuses an offered row and its tag-stored holder
 * when one exists. It then sets the name, spec, quantity and the entry's new price. Glide loads
 * the image from the server base URL plus the entry's path, showing a placeholder while loading
 * and on failure.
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
import com.nornerel.well.model.bean.CartOrderBean;
import com.nornerel.well.utils.PriceFormatUtils;

import java.util.List;

public class FillOrderAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as is; getCount and getView read it on each call.
     */
    private List<CartOrderBean.CartListBean> cartList;
    AddressBean address;

    public FillOrderAdapter(List<CartOrderBean.CartListBean> cartList) {
        this.cartList = cartList;
    }


    @Override
    public int getCount() {
        return cartList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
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
        viewHolder.goodsName.setText(cartList.get(position).getGoods_name());
        viewHolder.goodsScale.setText(cartList.get(position).getSpec_key_name());
        // A goods_num of 2 is shown as x2个.
        viewHolder.goodsNum.setText("x" + cartList.get(position).getGoods_num()+"个");
        // The price comes from getNewprice, whereas ConfirmOrderAdapter uses getGoods_price.
        viewHolder.goodsPrice.setText(PriceFormatUtils.formatPrice(cartList.get(position).getNewprice()));
        // centerCrop scales the image to fill the view and trims the overflow; crossFade fades it
        // in over the placeholder.
        com.bumptech.glide.Glide.with(view.getContext())
                .load(Constants.baseUrl + cartList.get(position).getOriginal_img())
                .error(R.drawable.place_img)
                .placeholder(R.drawable.place_img)
                .centerCrop()
                .crossFade()
                .into(viewHolder.img);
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
