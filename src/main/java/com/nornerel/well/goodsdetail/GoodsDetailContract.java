/*
 * Declares the contract between the goods detail screen and its presenter. The view receives goods
 * info, gallery, comments, collected state and cart count, and the presenter adds an add-to-cart
 * entry to the base attach and detach lifecycle.
 */
package com.nornerel.well.goodsdetail;

import android.widget.LinearLayout;

import com.nornerel.well.model.bean.GoodsDetailBean;
import com.nornerel.well.view.base.BasePresenter;
import com.nornerel.well.view.base.ContextOwner;

import java.util.List;

/**
 * @desc: GoodsDetailContract
 */
public interface GoodsDetailContract {
    interface GoodsDetailView extends ContextOwner {
        void showSpecDialog();

        void showGoodsInfo(GoodsDetailBean.GoodsEntity goods);

        void showGallery(List<GoodsDetailBean.GalleryEntity> gallery);

        void showComments(List<GoodsDetailBean.CommentEntity> comments);

        void setCollected(boolean collected);

        /**
         * GoodsDetailPresenter passes counts capped at 99 from bus events, but uncapped values
         * after attach or a successful add.
         */
        void setCartNum(int count);

        /**
         * Called by buyNow one second after the order screen is started.
         */
        void onConfirmOrderStarted();
    }

    interface Presenter extends BasePresenter<GoodsDetailView> {

        void addToCart(LinearLayout click, GoodsDetailBean.GoodsEntity goods);
    }
}
