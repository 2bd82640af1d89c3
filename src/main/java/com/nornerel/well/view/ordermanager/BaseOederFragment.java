/*
 * Shows a paged list of orders for one status and the id from UserData, with pull to refresh and
 * pull to load more. initData builds the shared orderList and the adapter that displays it, and
 * must run before any load. loadOrders starts again from page 1 and replaces the list, while
 * loadMoreOrders asks for the next page and appends it. Both requests end by stopping the swipe
 * layout's spinners, and the callbacks check for views that onDestroyView has unbound.
 */
package com.nornerel.well.view.ordermanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.OrderListBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.adapter.OrderAdapter;
import com.nornerel.well.view.base.BaseFragment;
import com.nornerel.well.widget.LoadMoreFooterView;
import com.nornerel.well.widget.MultiStateView;
import com.nornerel.well.widget.RefreshHeaderView;
import com.nornerel.well.widget.swipetoloadlayout.OnLoadMoreListener;
import com.nornerel.well.widget.swipetoloadlayout.OnRefreshListener;
import com.nornerel.well.widget.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class BaseOederFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerview;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipetoloadlayout)
    SwipeToLoadLayout swipetoloadlayout;
    @Bind(R.id.muitistate)
    MultiStateView muitistate;
    private OrderAdapter orderAdapter;
    /**
     * Page last requested: 1 after loadOrders, raised by one per load-more and lowered again when
     * that request fails.
     */
    private int page;
    /**
     * Set when a later page comes back empty; from then on load-more only stops the spinner until
     * loadOrders clears it.
     */
    private boolean noMoreData;
    private List<OrderListBean> orderList;
    private View contentView;
    // Items of the most recently loaded page
    private List<OrderListBean> pageItems;
    /**
     * Status filter sent with every request; loadOrders stores it so refresh and load-more reuse
     * it. The empty default is sent as is.
     */
    public String orderStatus="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allorder;
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        orderList = new ArrayList<>();
        swipetoloadlayout.setOnRefreshListener(this);
        swipetoloadlayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        orderAdapter = new OrderAdapter(orderList, this,"");
        recyclerview.setAdapter(orderAdapter);
        // The loading state stays until the first response or error arrives.
        muitistate.showLoading();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onVisibilityChanged() {
        // Each visibility change reloads from page 1 with the status stored last.
        loadOrders(orderStatus);
    }

    @Override
    protected void onReleaseResources() {

    }

    protected void loadOrders(String orderStatus) {
        this.orderStatus=orderStatus;
        page = 1;
        noMoreData = false;
        RemoteData.getOrderList(UserData.getUser_id(), page + "", orderStatus).subscribe(new Subscriber() {
            @Override
            public void onNext(Object response) {
                handleOrders((BaseBeanL<OrderListBean>) response);
            }

            @Override
            public void onCompleted() {
                if (swipetoloadlayout != null) {
                    swipetoloadlayout.setRefreshing(false);
                    swipetoloadlayout.setLoadingMore(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
                // Ends the loading state; the list is shown again so that it can be pulled.
                onCompleted();
                if (muitistate != null) muitistate.showContent();
            }

            public void handleOrders(BaseBeanL<OrderListBean> response) {
                // Nothing to show once onDestroyView has unbound the views.
                if (muitistate == null) return;
                // orderList is emptied and refilled in place rather than replaced, since it is the
                // same list object handed to OrderAdapter in initData.
                orderList.clear();
                if (pageItems != null)
                    pageItems.clear();
                pageItems = response.getResult();
                orderList.addAll(pageItems);
                if (orderList.size() <=0) {
                    muitistate.showEmpty();
                } else {
                    muitistate.showContent();
                }
                // Notified in both the empty and the non-empty case, so rows from the earlier load
                // are removed.
                orderAdapter.notifyDataSetChanged();

            }
        });
    }
    @Override
    public void onLoadMore() {
        loadMoreOrders();
    }
    @Override
    public void onRefresh() {
        loadOrders(orderStatus);
    }
    public void loadMoreOrders() {
        // Example: after loadOrders page is 1, so the first load-more asks for page 2; if that
        // fails, onError puts page back to 1 and the next try asks for 2 again.
        page++;
        if (!noMoreData) {
            RemoteData.getOrderList(UserData.getUser_id(), page + "", orderStatus).subscribe(new Subscriber() {
                @Override
                public void onNext(Object response) {
                    handleMoreOrders((BaseBeanL<OrderListBean>) response);
                }

                @Override
                public void onCompleted() {
                    if (swipetoloadlayout != null) {
                        swipetoloadlayout.setRefreshing(false);
                        swipetoloadlayout.setLoadingMore(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.show(e.getMessage());
                    page--;
                    onCompleted();
                }

                public void handleMoreOrders(BaseBeanL<OrderListBean> response) {
                    // As in handleOrders: nothing to show once the views are unbound.
                    if (swipetoloadlayout == null) return;
                    // pageItems is still null where no first page has come.
                    if (pageItems != null)
                        pageItems.clear();
                    pageItems = response.getResult();
                    // An empty page is read as the end of the list: nothing is appended, and later
                    // load-more calls make no request.
                    if (pageItems.size()>0) {
                        orderList.addAll(pageItems);
                    } else {
                        noMoreData = true;
                        ToastUtil.show(getActivity().getResources().getString(R.string.no_more));
                    }
                    orderAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // No request is made; only the spinner from the pull is stopped.
            if (swipetoloadlayout != null) {
                swipetoloadlayout.setRefreshing(false);
                swipetoloadlayout.setLoadingMore(false);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the request callbacks above test for
        // null before touching views.
        ButterKnife.unbind(this);
    }
}
