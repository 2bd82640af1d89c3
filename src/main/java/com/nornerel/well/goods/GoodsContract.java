/*
 * Defines the goods-detail screen's view and presenter pair. The presenter adds bindGoods to the
 * base attach and detach contract. The view receives the gallery, goods info, comments, collected
 * state and cart-badge count, opens the spec dialog, and is told when content has loaded and when
 * the confirm-order screen has started.
 */
package com.nornerel.well.goods;

import android.widget.LinearLayout;

import com.nornerel.well.model.bean.GoodsDetailBean;
import com.nornerel.well.view.base.BasePresenter;
import com.nornerel.well.view.base.ContextOwner;

import java.util.List;

public interface GoodsContract {
  interface GoodsPresenterContract extends BasePresenter<GoodsContract.GoodsView> {

    void bindGoods(LinearLayout mGoodsBottomLl, GoodsDetailBean.GoodsEntity goods);

  }

  interface GoodsView extends ContextOwner{

    void showSpecDialog();

    void showGoodsInfo(GoodsDetailBean.GoodsEntity goods);


    void showGallery(List<GoodsDetailBean.GalleryEntity> gallery);

    void setCollected(boolean collected);

    /**
     * count is the cart count shown on the badge; the count-change handler caps it at 99.
     */
    void setCartNum(int count);

    void onConfirmOrderStarted();

    void showComments(List<GoodsDetailBean.CommentEntity> comment);

    void onContentLoaded();

  }
}
