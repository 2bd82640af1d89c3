/*
 * Lists the current user's collected goods in a list adapter that loads its own data from the
 * server. The constructor and refresh both run loadCollects, which sends the request on an I/O
 * thread and handles the reply on the Android main thread. The reply replaces the whole list,
 * calls the subclass's onEmpty when there are no entries, and then redraws. getView reuses rows
 * through a holder kept in the view tag, fills in each entry's image, name and formatted price,
 * and opens the goods detail screen when the image is tapped.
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
import com.nornerel.well.model.bean.MyCollectBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public abstract  class CollectAdapter extends BaseAdapter {
        /**
         * Starts empty, so getCount returns 0 until the first reply arrives; each reply swaps in a
         * new list object.
         */
        private List<MyCollectBean> goodsList = new ArrayList<>();
        private Activity activity;


        public CollectAdapter(Activity activity) {
            // The request starts before activity is assigned. activity is read only when a row
            // image is tapped, which can happen only after this constructor has returned.
            loadCollects();
            this.activity=activity;
        }

        private void loadCollects() {
            APIUtil.getInstance().getWellApi()
                    .getGoodsCollect(Sign.getGoodsCollect(UserData.getUser_id()))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<BaseBeanL<MyCollectBean>>() {
                        @Override
                        public void onCompleted() {
                        }

                        // Failures are dropped: the list keeps what it held before, and onEmpty is
                        // not called.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseBeanL<MyCollectBean> myCollectBeanBaseBean) {
                            handleResult(myCollectBeanBaseBean);
                        }

                        public void handleResult(BaseBeanL<MyCollectBean> result) {
                            goodsList = result.getResult();
                            // An empty reply still reaches notifyDataSetChanged, so rows from an
                            // earlier load are cleared after onEmpty runs.
                            if (goodsList.size() == 0) {
                                onEmpty();
                            }
                            notifyDataSetChanged();
                        }
                    });
        }

        @Override
        public int getCount() {
            return goodsList.size();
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
            // Only a fresh row is inflated and given a holder; a reused row takes the holder
            // stored in its tag.
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_recommend_item_recommend, parent, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            com.bumptech.glide.Glide.with(viewHolder.sortImg.getContext())
                    .load(Constants.baseUrl + goodsList.get(position).getOriginal_img())
                    .error(R.drawable.place_img)
                    .placeholder(R.drawable.place_img)
                    .centerCrop()
                    .crossFade()
                    .into(viewHolder.sortImg);
            // A new click stream is attached on every call. throttleFirst passes the first tap and
            // drops further taps within 500 ms, so a double tap opens the detail screen once.
            com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.sortImg).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                openGoodsDetail(position, null);
            });
            viewHolder.sortName.setText(goodsList.get(position).getGoods_name());
            viewHolder.sortPrice.setText(PriceFormatUtils.formatPrice(goodsList.get(position).getShop_price()));
            return view;
        }

        /**
         * The Void parameter is not read; callers pass null.
         */
        final void openGoodsDetail(int position,Void v) {
            ShopDetailActivity.start(activity,goodsList.get(position).getGoods_id(),0);
        }

        static class ViewHolder {
            @Bind(R.id.sort_img)
            ImageView sortImg;
            @Bind(R.id.sort_name)
            TextView sortName;
            @Bind(R.id.sort_price)
            TextView sortPrice;
            @Bind(R.id.sort_item)
            RelativeLayout sortItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        public void refresh()
        {
            loadCollects();
        }

        public abstract void onEmpty();

    }
