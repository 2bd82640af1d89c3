/*
 * Defines the cart screen's view and presenter pair: the view shows the cart list and the
 * all-selected and none-selected states, and the presenter adds nothing to the base attach and
 * detach contract.
 */
package com.nornerel.well.cart;

import android.content.Context;

import com.nornerel.well.model.bean.CartBean;
import com.nornerel.well.view.base.BasePresenter;
import com.nornerel.well.view.base.ContextOwner;

import java.util.List;

public interface CartContract {
  interface CartView extends ContextOwner{

    void showCartList(List<CartBean.CartListBean> cartList);

    void showAllSelected(boolean allSelected);

    void showNoneSelected(boolean noneSelected);

    @Override
    Context getContext();

  }

  interface CartPresenterContract extends BasePresenter<CartView>{

  }
}
