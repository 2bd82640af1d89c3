/*
 * Pages pre-sale goods of one sale type from RemoteData into a RecyclerView and leaves the UI
 * reactions to a subclass. Construction requests page 1 at once. loadNextPage appends later pages
 * until one comes back empty. Every request ends in onLoadFinished, whether it completes or fails,
 * and onEmpty fires when the first page has no goods. A row tap, throttled to one per 500 ms, can
 * open the goods detail screen through openShopDetail.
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
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.presell.PreShopDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public abstract class PreSeleAdapter extends RecyclerView.Adapter<PreSeleAdapter.ViewHolder>{

    private Activity activity;

    /**
     * Set once a later page returns no goods; after that loadNextPage skips the request and
     * reports finished at once. Only loadFirstPage resets it.
     */
    private boolean noMore;

    /**
     * Number of the page most recently requested, starting at 1.
     */
    private int page;

    private List<Goods> items;

    private String saleType;

    /**
     * List from the latest response; addAll copies its elements into items, so clearing it before
     * it is replaced leaves the shown rows intact.
     */
    private List<Goods>goods;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PreSeleAdapter(Activity activity,String saleType){
        this.activity=activity;
        this.saleType=saleType;
        items=new ArrayList<>();
        // The first request fires from the constructor, so no separate load call is needed after
        // creating the adapter.
        loadFirstPage();
    }

    private void loadFirstPage() {
        this.page = 1;
        noMore = false;
        RemoteData
                .pre_sale(saleType,page)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        onLoadFinished();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Steps page back after a failure: on the first page it becomes 0, and the
                        // next loadNextPage increments it to 1, asking for page 1 again.
                        page--;
                        ToastUtil.show(e.getMessage());
                        onLoadFinished();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleFirstPage((BaseBeanL<Goods>) o);
                    }
                });
    }

    private void handleFirstPage(BaseBeanL<Goods> result) {
        // Replaces rather than appends, so a reload starts from an empty list; an empty first page
        // calls onEmpty, and the change is still notified.
        items.clear();
        if (goods!=null){
            goods.clear();
        }
        goods = result.getResult();
        items.addAll(goods);
        if (items.size()<=0){
            onEmpty();
        }
        notifyDataSetChanged();
    }

    public void loadNextPage() {
        // page advances before the noMore check and a failed request undoes it, e.g. 2 becomes 3,
        // then goes back to 2, so the next call retries page 3.
        this.page++;
        if (!noMore) {
            RemoteData
                    .pre_sale(saleType,page)
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            onLoadFinished();
                        }
                        @Override
                        public void onError(Throwable e) {
                            page--;
                            ToastUtil.show(e.getMessage());
                            onLoadFinished();
                        }
                        @Override
                        public void onNext(Object o) {
                            handleNextPage((BaseBeanL<Goods>) o);
                        }
                    });
        }else{
             // Keeps the rule that every loadNextPage call ends with onLoadFinished, even with
             // nothing to request.
             onLoadFinished();
        }
    }

    private void handleNextPage(BaseBeanL<Goods> result) {
        if (goods!=null){
            goods.clear();
        }
        goods = result.getResult();
        // A non-empty page is appended after the existing rows; an empty one marks the end and
        // shows the no_more string instead.
        if (goods.size() > 0) {
            items.addAll(goods);
        } else {
            noMore = true;
            ToastUtil.show(activity.getResources().getString(R.string.no_more));
        }
        notifyDataSetChanged();
    }

     public ViewHolder createItemHolder(ViewGroup parent, int viewType){
         View itemView = View.inflate(parent.getContext(), R.layout.item_presele, null);
         return new ViewHolder(itemView);
     }
     public void bindItem(ViewHolder holder, int position){
         com.bumptech.glide.Glide.with(holder.img.getContext())
                 .load(Constants.baseUrl + items.get(position).getOriginal_img())
                 .centerCrop()
                 .error(R.drawable.place_img)
                 .placeholder(R.drawable.place_img)
                 .centerCrop()
                 .crossFade()
                 .into(holder.img);
         holder.goodsName.setText(items.get(position).getGoods_name());
         holder.goodPrice.setText(PriceFormatUtils.formatPrice(items.get(position).getPrice1()));
         holder.description.setText(items.get(position).getGoods_remark());
         // Each bind subscribes again with the bound position; throttleFirst passes the first tap
         // and drops taps in the next 500 ms.
         com.jakewharton.rxbinding.view.RxView.clicks(holder.sortItem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(PreSeleItemClickAction.create(this,position));
     }

    /**
     * Looks up the goods id by position, so the position must still index a row of items.
     */
    void openShopDetail(int position, Void v) {
        PreShopDetailActivity.start(activity,items.get(position).getGoods_id(),1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Called when any request ends, after its rows were handled, and also when loadNextPage skips
     * the request.
     */
    public abstract void onLoadFinished();
    /**
     * Called only from handleFirstPage, when the first page holds no goods.
     */
    protected abstract void onEmpty();

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.rl_img)
        RelativeLayout rlImg;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.ll_name)
        LinearLayout llName;
        @Bind(R.id.good_price)
        TextView goodPrice;
        @Bind(R.id.description)
        TextView description;
        @Bind(R.id.sort_item)
        RelativeLayout sortItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
