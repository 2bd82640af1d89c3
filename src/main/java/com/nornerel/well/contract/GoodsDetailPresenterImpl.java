/*
 * Presenter that loads goods details and collected state through RemoteData and pushes them into
 * the attached view. attachView must run before anything else, since every callback writes to
 * view. loadGoodsInfo stores the goods id, then calls requestGoodsDetail and requestCollectStatus,
 * which read that field. toggleCollect reuses the stored id. confirmOrder launches the order
 * screen and signals the view on a one-second timer. The view must be an Activity, because it is
 * cast to Context and to Activity.
 */
package com.nornerel.well.contract;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.nornerel.well.common.ProgressSubscriber;
import com.nornerel.well.model.bean.GoodsDetailBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.contract.GoodsDetailContract.GoodsDetailPresenter;
import com.nornerel.well.contract.GoodsDetailContract.GoodsDetailView;
import com.nornerel.well.view.order.ConfirmOrderActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class GoodsDetailPresenterImpl implements GoodsDetailPresenter {
    private GoodsDetailView view;
    private String goodsId;
    /**
     * Captured from UserData once at construction; a later change of user is not seen by this
     * instance.
     */
    private String userId = UserData.getUser_id();
    /**
     * Also captured once; attachView parses it into the cart count.
     */
    private String cartNum = UserData.getCart_num();

    @Inject
    public GoodsDetailPresenterImpl() {
    }

    /**
     * Ignores both arguments and only shows the spec dialog.
     */
    @Override
    public void bindPriceView(TextView txtGoodsPrice, GoodsDetailBean.GoodsEntity mGoodsInfo) {
        view.showSpecDialog();
    }

    @Override
    public void attachView(@NonNull GoodsDetailView view) {
        this.view = view;
        // "0" and empty strings show nothing. Any other value is parsed, so "12" shows 12 and a
        // non-numeric value throws NumberFormatException.
        if(!this.cartNum.equals("0") && !TextUtils.isEmpty(this.cartNum) && !this.cartNum.equals("")) {
            this.view.setCartNum(Integer.parseInt(this.cartNum));
        }
    }

    @Override
    public void detachView() {

    }

    public void loadGoodsInfo(String goodsId) {
        // Must be set before the two requests below, which read this field rather than a
        // parameter.
        this.goodsId = goodsId;
        // The two requests are independent; their callbacks may reach the view in either order.
        requestGoodsDetail();
        requestCollectStatus();
    }

    private void requestCollectStatus() {
        // An empty user id skips the request entirely, so the collected state is never set by
        // loading.
        if(!TextUtils.isEmpty(userId))
            RemoteData.iscollectGoods(goodsId, userId)
                    .subscribe(o -> handleCollectStatus(o), e -> ToastUtil.show(e.getMessage()));
    }

    private void handleCollectStatus(BaseBean isCollectGoods) {
        // Status 1 maps to collected; any other value, for example 0, maps to not collected.
        view.setCollected(isCollectGoods.getStatus() == 1);
    }

    private void requestGoodsDetail() {
        // Uses goodsInfo2. Only onNext is overridden, so errors and completion are left to
        // ProgressSubscriber.
        RemoteData.goodsInfo2(goodsId)
                .subscribe(new ProgressSubscriber<BaseBean<GoodsDetailBean>>((Context) view, true){
                    @Override
                    public void onNext(BaseBean o) {
                        handleGoodsDetail(o);
                    }

                    public void handleGoodsDetail(BaseBean<GoodsDetailBean> baseBean) {
                        GoodsDetailBean result = baseBean.getResult();
                        List<GoodsDetailBean.GalleryEntity> gallery = result.getGallery();
                        List<GoodsDetailBean.CommentEntity> comment = result.getComment();
                        GoodsDetailBean.GoodsEntity goods = result.getGoods();
                        // One response feeds all three view calls, in the order gallery, goods
                        // info, comments.
                        view.showGallery(gallery);
                        view.showGoodsInfo(goods);
                        view.showComments(comment);
                    }
                });
    }

    /**
     * isCollected is the requested state: true sends "0" and false sends "1", together with the
     * stored goodsId and userId.
     */
    public void toggleCollect(final boolean isCollected) {
        RemoteData.collectGoods(goodsId, userId,
                isCollected ? "0" : "1")
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the request fails, the view is set back to the opposite of the
                        // requested state.
                        view.setCollected(!isCollected);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleToggleResult(baseBean);
                    }

                    public void handleToggleResult(BaseBean baseBean) {
                        // Only status 1 applies the requested state; other statuses leave the view
                        // as it was.
                        if(baseBean.getStatus() == 1){
                            view.setCollected(isCollected);
                        }
                    }
                });
    }

    public void confirmOrder(String userId, String goodsId, String goodsNum, String spec) {
        // The userId and goodsId parameters shadow the fields, so the stored values are not used
        // here.
        ConfirmOrderActivity.start((Activity) view, userId, goodsId, goodsNum, spec,"2");
        // 每秒计时，第1秒时通知界面
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(2)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        handleTick(aLong);
                    }

                    public void handleTick(Long tick) {
                        // Tick 0 comes at once and tick 1 about one second later; only tick 1
                        // notifies the view, and the interval ends with it.
                        if(tick == 1) {
                            // observeOn puts this tick on the main thread, so the view can be
                            // updated directly.
                            view.onConfirmOrderStarted();
                        }
                    }
                });
    }
}
