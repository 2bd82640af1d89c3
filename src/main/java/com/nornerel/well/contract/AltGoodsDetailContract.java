/*
 * Contract between the goods-detail screen and its presenter. The presenter pushes gallery, goods
 * info, comments, cart count and collected state into the view. It also asks the view to open the
 * spec dialog, or to react once an order confirmation has started.
 */
package com.nornerel.well.contract;

import android.content.Context;
import android.widget.TextView;

import com.nornerel.well.model.bean.GoodsDetailBean;
import com.nornerel.well.view.base.BasePresenter;
import com.nornerel.well.view.base.ContextOwner;

import java.util.List;

public interface AltGoodsDetailContract {
    interface AltGoodsDetailView extends ContextOwner{
        void setCartNum(int num);
        void showGallery(List<GoodsDetailBean.GalleryEntity> gallery);
        void showComments(List<GoodsDetailBean.CommentEntity> comments);
        void showGoodsInfo(GoodsDetailBean.GoodsEntity goods);
        void setCollected(boolean isCollected);
        void showSpecDialog();
        void onConfirmOrderStarted();
        @Override
        Context getContext();
    }
    /**
     * bindPriceView is the one presenter call beyond attach and detach that the screen makes
     * directly.
     */
    interface AltGoodsDetailPresenter extends BasePresenter<AltGoodsDetailView> {
        void bindPriceView(TextView txtGoodsPrice, GoodsDetailBean.GoodsEntity mGoodsInfo);
    }
}
