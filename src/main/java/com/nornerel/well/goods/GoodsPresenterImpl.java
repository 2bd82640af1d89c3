/*
 * Drives the goods-detail screen for four kinds of goods, chosen by the type passed to loadGoods.
 * loadGoods picks the detail request for that type and shows the result. For a stored user it also
 * fetches the collected state, and normal and presale goods also follow cart-count changes posted
 * on the event bus. The count lives in cartCount: seeded in attachView, raised by addToCart and
 * replaced by bus events. The view must be attached before loadGoods and is cast to Context and
 * Activity.
 */
package com.nornerel.well.goods;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.nornerel.well.common.ProgressSubscriber;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.IndexHolder;
import com.nornerel.well.model.bean.GoodsDetailBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.order.ConfirmOrderActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GoodsPresenterImpl
        implements GoodsContract.GoodsPresenterContract {
  /**
   * Values of the type argument to loadGoods; they select both the detail request and the
   * add-to-cart request.
   */
  private static final int TYPE_NORMAL = 0;
  private static final int TYPE_PRESALE = 1;
  private static final int TYPE_FLASH = 2;
  private static final int TYPE_FREE = 3;

  private GoodsContract.GoodsView view;
  /**
   * Read once when the presenter is built; later changes to the stored user id do not reach this
   * field.
   */
  private String userId = UserData.getUser_id();

  private int goodsType;

  private Observable<BaseBean<String>> addCartRequest;
  private Observable<BaseBean<GoodsDetailBean>> goodsInfoRequest;
  /**
   * Stored cart count as a string, also read once at construction; attachView turns it into the
   * badge and cartCount.
   */
  private String cartNum = UserData.getCart_num();

  /**
   * Cart count used for the badge; starts at 0 and stays 0 when the stored count is "0" or empty.
   */
  private int cartCount;
  private String goodsId;
  /** The cart-count bus subscriptions, released by detachView. */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  @Inject
  public GoodsPresenterImpl() {
  }

  @Override
  public void attachView(@NonNull GoodsContract.GoodsView view) {
    this.view = view;

    // Only a non-zero, non-empty stored count is used. Example: "5" sets the badge and cartCount
    // to 5, while "0" leaves the badge untouched and cartCount at 0.
    if(!cartNum.equals("0") && !TextUtils.isEmpty(cartNum)) {
      this.view.setCartNum(Integer.parseInt(cartNum));
      cartCount = Integer.parseInt(cartNum);
    }
  }

  @Override
  public void detachView() {
    // clear, unlike unsubscribe, leaves the composite usable, so subscriptions added by a later
    // loadGoods stay active.
    subscriptions.clear();
  }



  public void loadGoods(String goodsId, int type) {
    goodsType = type;
    this.goodsId = goodsId;

    fetchGoodsDetail();//请求服务器数据
  }

  private void fetchGoodsDetail(){
    // Only normal and presale goods listen for cart-count changes, and each call adds one more bus
    // subscription to the composite. Any type outside 0 to 3 leaves goodsInfoRequest as it was.
    switch (goodsType) {
      case TYPE_NORMAL:
        subscribeCartCount();//监听购物车内商品数量变化
        goodsInfoRequest = RemoteData.goodsInfo(goodsId);
        break;
      case TYPE_PRESALE:
        subscribeCartCount();
        goodsInfoRequest = RemoteData.goodsInfo4(goodsId);
        break;
      case TYPE_FLASH:
        goodsInfoRequest = RemoteData.goodsInfo2(goodsId);
        break;
      case TYPE_FREE:
        goodsInfoRequest = RemoteData.goodsInfo3(goodsId);
        break;
    }
    // ProgressSubscriber is given the view cast to Context, so the view must be a Context.
    goodsInfoRequest.subscribe(new ProgressSubscriber<BaseBean<GoodsDetailBean>>(
            ((Context) view),true
    ) {
      @Override
      public void onNext(BaseBean<GoodsDetailBean> goodsDetailBeanBaseBean) {
        onGoodsLoaded(goodsDetailBeanBaseBean);
      }

      private void onGoodsLoaded(BaseBean<GoodsDetailBean> goodsDetailBeanBaseBean) {
        GoodsDetailBean data = goodsDetailBeanBaseBean.getResult();
        List<GoodsDetailBean.GalleryEntity> gallery = data.getGallery();
        List<GoodsDetailBean.CommentEntity> comment = data.getComment();
        GoodsDetailBean.GoodsEntity goods = data.getGoods();
        view.showGallery(gallery);
        view.showGoodsInfo(goods);
        view.showComments(comment);
        view.onContentLoaded();
      }
    });
    // The collected-state request runs only when a user id was stored at construction.
    if(!TextUtils.isEmpty(userId)){
      RemoteData.iscollectGoods(goodsId,userId).subscribe(new Subscriber<BaseBean>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(BaseBean data) {
          onCollectStatusLoaded(data);
        }

        private void onCollectStatusLoaded(BaseBean data) {
          // Status 1 means collected; any other status shows the goods as not collected.
          view.setCollected((data.getStatus() == 1) ? true : false);
        }
      });
    }
  }

  /** 订阅监听购物车商品数量变化 */
  private void subscribeCartCount() {
    subscriptions.add(RxBus.getInstance()
            .toObservable(IndexHolder.class)
            .subscribe(new Observer<IndexHolder>() {

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onNext(IndexHolder indexHolder) {
                onCartCountChanged(indexHolder);
              }

              // The count is capped at 99 for both cartCount and the badge. Example: a count of
              // 120 stores and shows 99, while 42 stays 42.
              private void onCartCountChanged(IndexHolder indexHolder) {
                cartCount =
                        indexHolder.getCount() > 99 ? 99 : indexHolder.getCount();
                view.setCartNum(
                        indexHolder.getCount() > 99 ? 99 : indexHolder.getCount());
              }

            }));
  }

  /**
   * collected is the new state wanted: true sends "0", false sends "1".
   */
  public void toggleCollect(final boolean collected) {

    RemoteData.collectGoods(goodsId,UserData.getUser_id(),(collected?"0":"1")).subscribe(new Subscriber<BaseBean>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        // On failure the view is set back to the opposite of the requested state.
        view.setCollected(!collected);
      }

      @Override
      public void onNext(BaseBean data) {
        onCollectResponse(data);
      }

      private void onCollectResponse(BaseBean data) {
        // Only status 1 confirms the change; any other status leaves the view as it is.
        if (data.getStatus() == 1) {
          view.setCollected(collected);
        }
      }

    });
  }

  public void addToCart(String userId, final String goodsId,
                        final String quant, String specIds) {
    // Only normal and presale goods set a request here; other types reuse whatever addCartRequest
    // held before.
    switch (goodsType) {
      case TYPE_NORMAL:
        addCartRequest = RemoteData.addCart2(goodsId, quant, specIds, userId);
        break;
      case TYPE_PRESALE:
        addCartRequest = RemoteData.addCart3(goodsId, quant, specIds, userId);
        break;
    }

    addCartRequest
            .subscribe(new Observer<BaseBean<String>>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onNext(BaseBean<String> data) {
                onAddCartResponse(data);
              }

              private void onAddCartResponse(BaseBean<String> data) {
                // On status 1 the cart count is raised locally by the added quantity. Example:
                // cartCount 3 and quant "2" give 5, saved as "5", posted as IndexHolder(5) and
                // shown on the badge.
                if(data.getStatus() == 1){

                  cartCount += Integer.parseInt(quant);
                  UserData.setCart_num("" + cartCount);
                  RxBus.getInstance().post(
                          new IndexHolder(cartCount));
                  view.setCartNum(cartCount);
                }
                // The server's message is shown whatever the status.
                ToastUtil.show(data.getMsg());
              }

            });
  }

  public void buyNow(String userId, String goodsId, String goodsNum,String specIds) {
    // The view is cast to Activity, and goodsType travels to the confirm screen as a string such
    // as "0".
    ConfirmOrderActivity.start((Activity) view, userId,goodsId,goodsNum,specIds,""+goodsType
    );

    // Emits 0 and 1, a second apart, then ends; tick 1 marks about one second after the confirm
    // screen was started.
    Observable.interval(0L,1L, TimeUnit.SECONDS).take(2)
            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Long>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onNext(Long aLong) {
                onCountdownTick(aLong);
              }

              private void onCountdownTick(Long aLong) {
                // Only tick 1 acts; the interval ends with it.
                if (aLong == 1) {
                  view.onConfirmOrderStarted();
                }
              }

            });
  }

  @Override
  public void bindGoods(LinearLayout mGoodsBottomLl, GoodsDetailBean.GoodsEntity goods) {
    // Both arguments are ignored; only the spec dialog is opened.
    view.showSpecDialog();

  }
}
