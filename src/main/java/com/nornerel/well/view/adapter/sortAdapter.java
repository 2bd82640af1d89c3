/*
 * RecyclerView adapter that shows categories as a round image with a name, and opens the category
 * detail screen when an image is tapped. onCreateViewHolder inflates a row and records its
 * context. onBindViewHolder loads and circle-crops the image, sets the name, and subscribes a
 * throttled click action built from this adapter and the position. onItemClick uses the recorded
 * context to start the detail screen.
 */
package com.nornerel.well.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.SortListBean;
import com.nornerel.well.utils.CircleCropTransformation;
import com.nornerel.well.view.sortdetail.SortDetailActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class sortAdapter extends RecyclerView.Adapter<sortAdapter.ViewHolder> {


    private final List<SortListBean> sortList;
    /**
     * Assigned in onCreateViewHolder, so it is null until the first row is created; onItemClick
     * casts it to Activity.
     */
    private Context context;

    public sortAdapter(List<SortListBean> sortList) {
        this.sortList = sortList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the row's root element are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.item_recommend_sort, null);
        context = view.findViewById(R.id.sort_item).getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        com.bumptech.glide.Glide
                .with(holder.sortImg.getContext())
                .load(Constants.baseUrl + sortList.get(position).getMobile_image())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(holder.sortImg.getContext())})
                .error(R.drawable.place_round)
                .placeholder(R.drawable.place_round)
                .centerCrop()
                .crossFade().into(holder.sortImg);

        holder.sortName.setText(sortList.get(position).getName());

        // Only the image is clickable; throttleFirst lets one click through per 500 ms window.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.sortImg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(SortItemClickAction.create(this, position));
    }

    void onItemClick(int position, Void v) {
        // The position indexes sortList for both the name and the id sent to the detail screen.
        SortDetailActivity.start((Activity) context, sortList.get(position).getName(), sortList.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sort_img)
        ImageView sortImg;
        @Bind(R.id.sort_name)
        TextView sortName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
