/*
 * Order list page that, whenever its visibility changes, has the base class reload orders filtered
 * by status WAITPAY.
 */
package com.nornerel.well.view.ordermanager;

import com.nornerel.well.widget.swipetoloadlayout.OnLoadMoreListener;
import com.nornerel.well.widget.swipetoloadlayout.OnRefreshListener;

public class WaitPayFragment extends BaseOederFragment implements OnRefreshListener, OnLoadMoreListener {

    @Override
    protected void onVisibilityChanged() {
        loadOrders("WAITPAY");
    }


}
