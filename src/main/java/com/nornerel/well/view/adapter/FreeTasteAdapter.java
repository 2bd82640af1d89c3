/*
 * Shows a list of goods as RecyclerView rows, each with an image, a name, a count text and a
 * freight line, and opens a detail screen when a row is tapped. onCreateViewHolder inflates the
 * row layout, and the holder binds its views through ButterKnife. onBindViewHolder then fills
 * those views from the Goods at that position. The list and the activity come from the
 * constructor, and a tap reads the list again when it happens, so the list must keep its positions
 * until the tap is handled.
 */
package com.nornerel.well.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.Goods;
import com.nornerel.well.utils.ImageLoaderUtils;
import com.nornerel.well.view.shopdetail.BaseDetailActivity;

import java.util.List;

public class FreeTasteAdapter extends RecyclerView.Adapter<FreeTasteAdapter.ViewHolder>   {
    private List<Goods> goodsList;
    private final Activity activity;

    public FreeTasteAdapter(List<Goods> goodsList, Activity activity) {
        this.goodsList = goodsList;
        this.activity = activity;
    }

    @Override
    public FreeTasteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root is null, so the row's own layout params are not generated against the parent
        // when it is inflated.
        View view = View.inflate(parent.getContext(), R.layout.item_freetaste_sort, null);
        return new FreeTasteAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The image address is Constants.baseUrl with the goods' original_img path appended to it
        // by plain string concatenation.
        ImageLoaderUtils.loadImageWithoutAnimation(holder.img.getContext(), Constants.baseUrl+goodsList.get(position).getOriginal_img(),holder.img, R.drawable.place_img);
        holder.goodsName.setText(goodsList.get(position).getGoods_name());
        // free_taste_num is a format pattern, and goods_num is inserted into it by String.format
        // using the default locale.
        String tasteNumFormat = holder.img.getContext().getResources().getString(R.string.free_taste_num);
        holder.tastenum.setText(String.format(tasteNumFormat,goodsList.get(position).getGoods_num()));
        holder.goods_freight.setText("邮费：¥"+goodsList.get(position).getFreight());
        // The lambda keeps the position from this bind, so a tap opens the item that held that
        // position when the row was last bound.
        holder.sortItem.setOnClickListener(view -> onItemClick(position, view));
    }

    void onItemClick(int position, View view) {
        // Passes the stored activity, the goods id and the constant 3 on to
        // BaseDetailActivity.launch.
        BaseDetailActivity.launch(activity,goodsList.get(position).getGoods_id(),3);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter; the fields are
     * package-private so the binder in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        @Bind(R.id.img)            ImageView img;
        @Bind(R.id.tastenum)       TextView tastenum;
        @Bind(R.id.rl_img)         RelativeLayout rlImg;
        @Bind(R.id.goods_name)     TextView goodsName;
        @Bind(R.id.ll_name)        LinearLayout llName;
        @Bind(R.id.goods_freight)  TextView goods_freight;
        @Bind(R.id.free_taste)     TextView freeTaste;
        @Bind(R.id.sort_item)      RelativeLayout sortItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
