/*
 * Drives a cart screen that loads on demand: the constructor only subscribes to CheckedHolder
 * events, and loadCartList fetches the cart when called. A loaded cart is shown, its count is
 * saved to user data and posted as an IndexHolder, and its total price is posted as a
 * TotalPriceHolder. Each selection event is reduced to both an all-selected and a none-selected
 * flag for the view. The view must be attached before either callback fires.
 */
package com.nornerel.well.cart;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.CheckedHolder;
import com.nornerel.well.request.holder.IndexHolder;
import com.nornerel.well.request.holder.TotalPriceHolder;
import com.nornerel.well.model.bean.CartBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.view.order.FillOrderActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CartSelectPresenter implements CartContract.CartPresenterContract {

  private CartContract.CartView view;
  private List<CartBean.CartListBean> cartList;
  boolean allSelected = false;
  private Subscription selectionSubscription;

  @Inject
  public CartSelectPresenter() {
    subscribeSelection();
  }


  public void loadCartList() {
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
                onCartLoaded(cartBean);
              }


              private void onCartLoaded(final CartBean cartBean) {

                cartList = cartBean.getCartList();
                // A missing list is replaced by an empty one, so the view always receives a
                // non-null list.
                if(cartList == null){
                  cartList = new ArrayList<>();
                }
                view.showCartList(cartList);
                UserData.setCart_num(cartBean.getCouu());
                RxBus.getInstance().post(new IndexHolder(Integer.parseInt(
                        cartBean.getCouu()
                )));
                RxBus.getInstance().post(new TotalPriceHolder(cartBean.getTotal_price()));
              }

            });
  }

  @Override
  public void attachView(@NonNull CartContract.CartView view) {
    this.view = view;
  }

  @Override
  public void detachView() {
    // Ends only the selection subscription; a cart request started by loadCartList is not tied to
    // it.
    selectionSubscription.unsubscribe();
  }


  public void subscribeSelection() {
    selectionSubscription = RxBus.getInstance()
            .toObservable(CheckedHolder.class)
            .subscribe(new Observer<CheckedHolder>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onNext(CheckedHolder checkedHolder) {
                onSelectionChanged(checkedHolder);
              }

              private void onSelectionChanged(CheckedHolder checkedHolder) {
                SparseArray<Boolean> array = checkedHolder.getChecked();

                // Each unchecked entry clears allSelected and each checked one clears
                // noneSelected, over keys 0 to size-1. Example: {0:true,1:true} gives all true and
                // none false, {0:true,1:false} gives both false, and an empty array leaves both
                // true.
                boolean allSelected = true;
                boolean noneSelected = true;
                for(int i = 0; i < array.size(); i ++ ){
                  if(!array.get(i)){
                    allSelected = false;
                  }else{
                    noneSelected = false;
                  }
                }

                view.showNoneSelected(noneSelected);
                view.showAllSelected(allSelected);

                CartSelectPresenter.this.allSelected = false;
              }

            });
  }


  public void goToFillOrder() {
    // Opens the fill-order screen; the view's context must be an Activity for this cast.
    FillOrderActivity.startFillOrderActivity(
            (Activity) view.getContext());
  }
}
