/*
 * Shows flash-sale goods in a RecyclerView and keeps a live countdown on each row whose sale is
 * still running. Each bind loads the image and sets the name. It also attaches a throttled click
 * that opens the flash-sale detail screen, and compares the item's end time in seconds with the
 * current time. A running sale gets the main-color label and a countdown subscription, stored on
 * the holder, that rewrites the time text on the main thread. An ended sale gets fixed text, a
 * gray label and a row that cannot be clicked.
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
import com.nornerel.well.utils.CountdownUtils;
import com.nornerel.well.utils.DurationFormatter;
import com.nornerel.well.view.active.FlashShopDetailActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;

public class FlashSaleAdapter extends RecyclerView.Adapter {


    private List<Goods> goodsList;
    private final Activity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from createHolder, so this cast holds.
        bindHolder((ViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public FlashSaleAdapter(List<Goods> goodsList,Activity activity) {
        this.goodsList = goodsList;
        this.activity = activity;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_flashsale_sort, null);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, final int position) {

        com.bumptech.glide.Glide.with(holder.img.getContext())
                .load(Constants.baseUrl + goodsList.get(position).getOriginal_img())
                .centerCrop()
                .error(R.drawable.place_img)
                .placeholder(R.drawable.place_img)
                .centerCrop()
                .crossFade()
                .into(holder.img);
        holder.goodsName.setText(goodsList.get(position).getGoods_name());

        // end_time is a numeric string of seconds; Integer.parseInt throws NumberFormatException
        // for anything else, including values beyond int range.
        int endTime = Integer.parseInt(goodsList.get(position).getEnd_time());

        // Dividing by 1000 puts now in seconds. For example, an endTime of 1000 and a now of 400
        // start a 600-second countdown below, while an endTime of 400 or less counts as ended.
        long nowSeconds = System.currentTimeMillis()/1000;

        // Attached on every bind, so a reused row gets a fresh click stream for its new position;
        // taps within 500 ms of an accepted one are dropped.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.sortItem).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(click -> {
            openFlashDetail(position,null);
        });
        if(endTime > nowSeconds){

            // A new countdown starts on each bind; onViewRecycled stops it before the holder shows
            // another item. An active sale also undoes an ended sale's gray background.
            holder.flashSale.setBackground(holder.flashTime.getContext().getResources().getDrawable(R.color.maincolor));
            holder.countdown = CountdownUtils.countdown((int) (endTime - nowSeconds), 1).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }
                @Override
                public void onNext(Integer secondsLeft) {
                    // The flashsale string is a format pattern into which the formatted remaining
                    // time is inserted.
                    String time = holder.img.getContext().getResources().getString(R.string.flashsale);
                    holder.flashTime.setText(String.format(time, DurationFormatter.formatDuration(secondsLeft.intValue())));
                }
            });
        }else{
             holder.flashTime.setText("活动已经结束");
            holder.flashSale.setBackground(holder.flashTime.getContext().getResources().getDrawable(R.drawable.round_bg_gray));
            // This must follow the click subscription above, because attaching a click listener
            // makes the view clickable again. The same effect restores clickability when the
            // holder is later bound to a running sale.
            holder.sortItem.setClickable(false);
        }

    }

    /**
     * The Void parameter is not read; callers pass null.
     */
    void openFlashDetail(int position,Void v) {
        //跳转到限时特卖详情页面
        FlashShopDetailActivity.start(activity,goodsList.get(position).getGoods_id(),2);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * A row leaving the list (scrolled away, or the list's adapter replaced or removed) stops its
     * countdown.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // countdown stays null for a holder that has only shown ended sales, since those never
        // start one.
        if (((ViewHolder) holder).countdown != null) {
            ((ViewHolder) holder).countdown.unsubscribe();
        }
    }


    public class ViewHolder extends  RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.flash_time)
        TextView flashTime;
        @Bind(R.id.rl_img)
        RelativeLayout rlImg;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.ll_name)
        LinearLayout llName;
        @Bind(R.id.flash_sale)
        TextView flashSale;
        @Bind(R.id.sort_item)
        RelativeLayout sortItem;
        /**
         * Owned by this holder: bindHolder sets it for running sales, and onViewRecycled
         * unsubscribes it.
         */
        Subscription countdown;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
