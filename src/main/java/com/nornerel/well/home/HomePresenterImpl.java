/*
 * Drives the home screen. Attaching a view at once loads the category list and the home page. For
 * a stored user it also fetches the cart, saves the item count to local user data and posts it on
 * the event bus as an IndexHolder for any listener. The two page requests are kept in one
 * composite that detachView ends, while the cart request is kept outside it.
 */
package com.nornerel.well.home;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.nornerel.well.common.ProgressSubscriber;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.IndexHolder;
import com.nornerel.well.model.bean.CartBean;
import com.nornerel.well.model.bean.MainPage;
import com.nornerel.well.model.bean.SortListBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.remote.RemoteData;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class HomePresenterImpl implements HomeContract.HomePresenter{

  private HomeContract.HomeView view;
  /**
   * The page's requests, dropped by detachView once the view is gone.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  @Inject
  public HomePresenterImpl() {
  }

  @Override
  public void attachView(@NonNull final HomeContract.HomeView view) {
    // The view is set before loadData, whose progress subscriber reads view.getContext().
    this.view = view;
    loadData();
    if(!TextUtils.isEmpty(UserData.getUser_id())){
      RemoteData.getCartList(UserData.getUser_id())
              .subscribe(new Observer<CartBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(CartBean cartBean) {
                  applyCartCount(cartBean);
                }

                private void applyCartCount(CartBean cartBean) {
                  UserData.setCart_num(cartBean.getCouu());
                  RxBus.getInstance().
                          post(new IndexHolder(
                                  Integer.parseInt(cartBean.getCouu()
                                  )));
                }

              });
    }
  }

  @Override
  public void detachView() {
    // unsubscribe, unlike clear, leaves the composite closed, so any request later added to it,
    // for example by another loadData, is cancelled at once.
    subscriptions.unsubscribe();
  }

  @Override
  public void loadData() {
    // The category and home requests run side by side; neither waits for the other.
    subscriptions.add(RemoteData.goodsCategoryList()
            .subscribe(new Subscriber<BaseBeanL<SortListBean>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onNext(BaseBeanL<SortListBean> sortListBeanBaseBean) {
                onCategoriesLoaded(sortListBeanBaseBean);
              }

              private void onCategoriesLoaded(BaseBeanL<SortListBean> sortListBeanBaseBean) {
                view.showSortList(sortListBeanBaseBean.getResult());
              }
            }));


    subscriptions.add(RemoteData.getHome()
            .subscribe(new ProgressSubscriber<MainPage>(view.getContext()) {

              // hideLoading runs after the base handling on both completion and error, so the
              // indicator is removed either way.
              @Override
              public void onCompleted() {
                super.onCompleted();
                view.hideLoading();
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
              }

              @Override
              public void onNext(MainPage data) {
                onHomeLoaded(data);
              }

              // Ads, recommendations and goods are shown in that order, then onDataLoaded is
              // signalled.
              private void onHomeLoaded(MainPage mainPage) {
                view.showAds(mainPage.getAd());

                view.showRecommend(mainPage.getRecommend());

                view.showGoods(mainPage.getGoods());

                view.onDataLoaded();
              }
            }));
  }

  @Override
  public void onDestroy() {

  }

}
