/*
 * Drives the goods detail screen: loadGoods fetches the goods record and, for a logged-in user,
 * its collected state, then pushes each into the view, while toggleCollect, addCartItem and buyNow
 * send user actions. The cart count lives in cartCount. It is seeded from UserData when a view
 * attaches and updated from IndexHolder events on the RxBus. A successful add also updates it and
 * posts a new IndexHolder, so other bus listeners follow. The bus subscription starts in the
 * constructor, before any view exists. attachView is therefore expected before any IndexHolder
 * event, because the handler writes to view, and detachView releases it.
 */
package com.nornerel.well.goodsdetail;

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
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

public class GoodsDetailPresenter implements GoodsDetailContract.Presenter {

    @Inject
    public GoodsDetailPresenter() {
        subscribeCartCount();
    }

    /**
     * Set by loadGoods and read by toggleCollect, so loadGoods must run first.
     */
    private String goodsId;
    private GoodsDetailContract.GoodsDetailView view;
    /**
     * Read once when the presenter is built; if this is empty, loadGoods skips the collected
     * check.
     */
    private String userId = UserData.getUser_id();
    private String cartNum = UserData.getCart_num();
    /**
     * Count last shown on the view, set from saved UserData, bus events and successful adds.
     */
    int cartCount;
    /** The constructor's cart-count bus subscription, released by detachView. */
    private Subscription cartCountSubscription;

    @Override
    public void attachView(@NonNull GoodsDetailContract.GoodsDetailView view) {
        this.view = view;
        // Shows a saved count only when it is neither "0" nor empty: "3" shows 3 and sets
        // cartCount to 3. equals runs before the empty check, so cartNum must be non-null, and
        // parseInt throws on non-numeric text.
        if (!cartNum.equals("0") && !TextUtils.isEmpty(cartNum)) {
            int num = Integer.parseInt(cartNum);
            view.setCartNum(num);
            cartCount = num;
        }
    }

    @Override
    public void detachView() {
        // Ends only the bus subscription; requests started by loadGoods and the other actions are
        // not cancelled here.
        cartCountSubscription.unsubscribe();
    }

    public void loadGoods(String goodsId) {
        this.goodsId = goodsId;
        // The view is cast to Context for the ProgressSubscriber, so the attached view must be
        // one.
        RemoteData.goodsInfo4(goodsId)
                .subscribe(new ProgressSubscriber((Context) view, true) {
                    @Override
                    public void onNext(Object o) {
                        onGoodsLoaded((BaseBean<GoodsDetailBean>) o);
                    }


                    // Pushes gallery, goods info and comments in that order; getResult must return
                    // non-null, or the first getter throws.
                    public void onGoodsLoaded(BaseBean<GoodsDetailBean> result) {
                        GoodsDetailBean detail = result.getResult();
                        List<GoodsDetailBean.GalleryEntity> gallery = detail.getGallery();
                        List<GoodsDetailBean.CommentEntity> comment = detail.getComment();
                        GoodsDetailBean.GoodsEntity goods = detail.getGoods();
                        view.showGallery(gallery);
                        view.showGoodsInfo(goods);
                        view.showComments(comment);
                    }
                });
        // The collected state is fetched only when a user id was saved; request errors are toasted
        // with the exception's message.
        if (!TextUtils.isEmpty(userId)) {
            RemoteData.iscollectGoods(goodsId, userId)
                    .subscribe(CollectStatusAction.of(this), e -> ToastUtil.show(e.getMessage()));
        }
    }

    void onCollectStatus(BaseBean bean) {
        // Status 1 means collected; any other value shows it as not collected.
        view.setCollected(bean.getStatus() == 1);
    }

    private void subscribeCartCount() {
        cartCountSubscription = RxBus.getInstance().toObservable(IndexHolder.class).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                onCartCountChanged((IndexHolder) o);
            }

            public void onCartCountChanged(IndexHolder index) {
                // Caps at 99: a count of 150 stores and shows 99, while 42 passes through
                // unchanged.
                cartCount = index.getCount() > 99 ? 99 : index.getCount();
                view.setCartNum(index.getCount() > 99 ? 99 : index.getCount());
            }
        });

    }

    @Override
    public void addToCart(LinearLayout click, GoodsDetailBean.GoodsEntity goods) {
        // Only opens the spec dialog; neither argument is used, and the add itself goes through
        // addCartItem.
        view.showSpecDialog();
    }

    /**
     * collected is the target state: true sends "0", false sends "1". On error the view shows the
     * reverse of the target; a non-1 status changes nothing.
     */
    public void toggleCollect(final boolean collected) {
        RemoteData.collectGoods(goodsId, userId, collected ? "0" : "1")
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setCollected(!collected);
                    }

                    @Override
                    public void onNext(Object o) {
                        onToggleResponse((BaseBean) o);
                    }


                    public void onToggleResponse(BaseBean result) {
                        if (result.getStatus() == 1) {
                            view.setCollected(collected);
                        }
                    }
                });
    }

    /**
     * Uses the userId and goodsId passed in, not the fields; request failures are ignored
     * silently.
     */
    public void addCartItem(String userId, String goodsId, String goodsNum, String spec) {
        RemoteData.addCart3(goodsId, goodsNum, spec, userId)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onAddCartResponse((BaseBean<String>) o);
                    }

                    public void onAddCartResponse(BaseBean<String> result) {
                        if (result.getStatus() == 1) {
                            // goodsNum must be numeric: with cartCount 5 and goodsNum "2", the
                            // count becomes 7, is saved as "7", posted and shown. When the bus
                            // delivers the post back to this presenter, it sets cartCount again,
                            // capped at 99.
                            cartCount = cartCount + Integer.parseInt(goodsNum);
                            UserData.setCart_num(cartCount + "");
                            RxBus.getInstance().post(new IndexHolder(cartCount));
                            view.setCartNum(cartCount);
                        }
                        // The server message is toasted whatever the status.
                        ToastUtil.show(result.getMsg());
                    }
                });
    }

    public void buyNow(String userId, String goodsId, String goodsNum, String spec) {
        // Opens the order screen before the timer starts; the view must be an Activity for this
        // cast.
        ConfirmOrderActivity.start((Activity) view, userId, goodsId, goodsNum, spec, "1");
        // tells the view once the second tick arrives, one second after opening the order screen,
        // and ends there
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(2)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onTick((Long) o);
                    }

                    public void onTick(Long tick) {
                        // interval emits 0 at once and 1 a second later; only 1 is acted on.
                        if (tick == 1) {
                            view.onConfirmOrderStarted();
                        }
                    }
                });
    }
}
