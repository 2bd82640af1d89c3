/*
 * Order list page that, whenever its visibility changes, has the base class reload orders with an
 * empty status filter.
 */
package com.nornerel.well.view.ordermanager;

import com.nornerel.well.widget.swipetoloadlayout.OnLoadMoreListener;
import com.nornerel.well.widget.swipetoloadlayout.OnRefreshListener;

public class AllOrdersFragment extends BaseOederFragment implements OnRefreshListener, OnLoadMoreListener {

    @Override
    protected void onVisibilityChanged() {
        loadOrders("");
    }

}
