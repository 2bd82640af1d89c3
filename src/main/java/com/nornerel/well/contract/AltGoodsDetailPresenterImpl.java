/*
 * Presenter for the goods-detail screen that calls RemoteData and writes the results into the
 * attached view. attachView must come first, because every callback writes to view. loadGoodsInfo
 * stores the goods id that toggleCollect later sends, then starts the detail request and, when a
 * user id exists, the collected-status request. confirmOrder opens the order screen and notifies
 * the view about a second later. The view must be an Activity, since it is cast to Context and
 * Activity.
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
import com.nornerel.well.contract.AltGoodsDetailContract.AltGoodsDetailPresenter;
import com.nornerel.well.contract.AltGoodsDetailContract.AltGoodsDetailView;
import com.nornerel.well.view.order.ConfirmOrderActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class AltGoodsDetailPresenterImpl implements AltGoodsDetailPresenter {
    private AltGoodsDetailView view;
    private String goodsId;
    /**
     * Read from UserData once, when the presenter is constructed; later changes there do not reach
     * this instance.
     */
    private String userId = UserData.getUser_id();
    /**
     * Also read once at construction; attachView turns it into the cart badge count.
     */
    private String cartNum = UserData.getCart_num();

    @Inject
    public AltGoodsDetailPresenterImpl() {
    }

    @Override
    public void bindPriceView(TextView txtGoodsPrice, GoodsDetailBean.GoodsEntity mGoodsInfo) {
        // Its arguments are ignored; it only shows the spec dialog.
        view.showSpecDialog();
    }

    @Override
    public void attachView(@NonNull AltGoodsDetailView view) {
        this.view = view;
        // "0" and empty values show nothing. Any other value goes through parseInt, so "3" shows
        // 3, and a non-numeric value throws NumberFormatException.
        if(!this.cartNum.equals("0") && !TextUtils.isEmpty(this.cartNum)) {
            this.view.setCartNum(Integer.parseInt(this.cartNum));
        }
    }

    @Override
    public void detachView() {

    }

    public void loadGoodsInfo(String goodsId) {
        // Stored for toggleCollect, which takes no goods id; calling toggleCollect before this
        // sends a null id.
        this.goodsId = goodsId;
        // The detail request and the status request run independently, so their results may reach
        // the view in either order.
        RemoteData.goodsInfo3(goodsId)
                .subscribe(new ProgressSubscriber<BaseBean<GoodsDetailBean>>((Context) view, true){
                    // Only onNext is overridden here; errors and completion are left to
                    // ProgressSubscriber.
                    @Override
                    public void onNext(BaseBean o) {
                        handleGoodsDetail(o);
                    }

                    public void handleGoodsDetail(BaseBean<GoodsDetailBean> baseBean) {
                        GoodsDetailBean result = baseBean.getResult();
                        List<GoodsDetailBean.GalleryEntity> gallery = result.getGallery();
                        List<GoodsDetailBean.CommentEntity> comment = result.getComment();
                        GoodsDetailBean.GoodsEntity goods = result.getGoods();
                        // All three parts come from one response and reach the view in this order:
                        // gallery, goods info, comments.
                        view.showGallery(gallery);
                        view.showGoodsInfo(goods);
                        view.showComments(comment);
                    }
                });
        // With an empty user id no status request is made, so loading never calls setCollected.
        if(!TextUtils.isEmpty(userId))
            RemoteData.iscollectGoods(goodsId, userId)
                    .subscribe(o -> handleCollectStatus(o), e -> ToastUtil.show(e.getMessage()));
    }


    private void handleCollectStatus(BaseBean isCollectGoods) {
        // Status 1 sets collected to true; any other status, such as 0, sets it to false.
        view.setCollected(isCollectGoods.getStatus() == 1);
    }

    /**
     * isCollected is the state the tap asks for: true sends "0" to collect, false sends "1" to
     * un-collect.
     */
    public void toggleCollect(final boolean isCollected) {
        // Sends the goodsId stored by loadGoodsInfo and the userId read at construction.
        RemoteData.collectGoods(goodsId, userId,
                isCollected ? "0" : "1")
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the view shows the opposite of the state that was
                        // asked for.
                        view.setCollected(!isCollected);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleToggleResult(baseBean);
                    }

                    public void handleToggleResult(BaseBean baseBean) {
                        // Only status 1 applies the requested state; any other status leaves the
                        // view unchanged.
                        if(baseBean.getStatus() == 1){
                            view.setCollected(isCollected);
                        }
                    }
                });
    }

    public void confirmOrder(String userId, String goodsId, String goodsNum, String spec) {
        // The userId and goodsId parameters shadow the fields, so the stored values play no part
        // here.
        ConfirmOrderActivity.start((Activity) view, userId, goodsId, goodsNum, spec,"3 ");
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
                        // Only the tick about one second in notifies the view; the interval ends
                        // with it.
                        if(tick == 1) {
                            // observeOn puts this on the main thread, so the view can be touched
                            // directly.
                            view.onConfirmOrderStarted();
                        }
                    }
                });
    }
}
