/*
 * Drives the cart screen. Construction at once requests the user's cart from the server and starts
 * listening on the event bus for checkbox changes. A loaded cart is shown on the view, its item
 * count is saved to local user data and posted as an IndexHolder, and its total price is posted as
 * a TotalPriceHolder. Each CheckedHolder event is reduced to one all-selected flag for the view.
 * Both callbacks call the view, so attachView must have run before either fires, and detachView
 * ends only the bus subscription.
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

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CartPresenter implements CartContract.CartPresenterContract {

  private CartContract.CartView view;
  /**
   * Last cart list received from the server; null until the first response.
   */
  private List<CartBean.CartListBean> cartList;
  boolean allSelected = false;
  private Subscription selectionSubscription;

  @Inject
  public CartPresenter() {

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
                view.showCartList(cartList);
                UserData.setCart_num(cartBean.getCouu());
                // The count arrives as a string, and parseInt needs a plain decimal: "3" is posted
                // as IndexHolder(3).
                RxBus.getInstance().post(new IndexHolder(Integer.parseInt(
                        cartBean.getCouu()
                )));
                RxBus.getInstance().post(new TotalPriceHolder(cartBean.getTotal_price()));
              }

            });

    subscribeSelection();
  }

  @Override
  public void attachView(@NonNull CartContract.CartView view) {
    this.view = view;
  }

  @Override
  public void detachView() {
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

                // Starts at 1 and drops to 0 on any unchecked entry, reading keys 0 to size-1. An
                // empty array leaves it at 1, so no items reports all selected. Example:
                // {0:true,1:false} gives 0.
                int all = 1;
                for(int i = 0; i < array.size(); i ++ ){
                  if(!array.get(i)){
                    all = 0;
                  }
                }

                if(all == 1){
                  allSelected = true;
                }

                view.showAllSelected(allSelected);

                // Reset so the next event starts from false and turns true only when every entry
                // is checked.
                allSelected = false;
              }

            });
  }


  public void goToFillOrder() {
    // The view's context must be an Activity for this cast.
    FillOrderActivity.startFillOrderActivity(
            (Activity) view.getContext());
  }
}
