/*
 * Contract for the goods-detail screen. The presenter fills the view with gallery images, goods
 * info, comments, cart count and collected state. The view is asked to open the spec dialog, and
 * is told when order confirmation has started.
 */
package com.nornerel.well.contract;

import android.content.Context;
import android.widget.TextView;

import com.nornerel.well.model.bean.GoodsDetailBean;
import com.nornerel.well.view.base.BasePresenter;
import com.nornerel.well.view.base.ContextOwner;

import java.util.List;

public interface GoodsDetailContract {
    interface GoodsDetailView extends ContextOwner{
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
     * Beyond attach and detach, the screen calls only bindPriceView directly.
     */
    interface GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
        void bindPriceView(TextView txtGoodsPrice, GoodsDetailBean.GoodsEntity mGoodsInfo);
    }
}
