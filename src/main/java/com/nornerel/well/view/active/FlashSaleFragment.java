/*
 * Lists flash-sale goods in a two-column grid inside a pull-to-refresh layout, falling back to an
 * empty-view stub when the server returns nothing. initData sets up the grid and refresh listener;
 * initData, onResume and onRefresh each call loadFlashSale, which subscribes to
 * RemoteData.flash_sale() and keeps no handle on the subscription. Results can therefore arrive
 * after onDestroyView has nulled the bound views, so the callbacks check them for null before use.
 */
package com.nornerel.well.view.active;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.Goods;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.adapter.FlashSaleAdapter;
import com.nornerel.well.view.base.BaseFragment;
import com.nornerel.well.widget.swipetoloadlayout.OnRefreshListener;
import com.nornerel.well.widget.swipetoloadlayout.SwipeToLoadLayout;

import java.util.List;

import rx.Subscriber;

public class FlashSaleFragment extends BaseFragment implements OnRefreshListener {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerview;
    @Bind(R.id.swipetoloadlayout)
    SwipeToLoadLayout swipetoloadlayout;
    @Bind(R.id.emptyview)
    ViewStub emptyview;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flashsale;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Span count 2 puts two goods per row.
        GridLayoutManager ly = new GridLayoutManager(getActivity(), 2);

        // Pull-down gestures on the swipe layout now call onRefresh, which reloads.
        swipetoloadlayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(ly);

        //初始化view
        loadFlashSale();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onReleaseResources() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles the rows, which stops their countdowns.
        recyclerview.setAdapter(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        //恢复时重新加载
        loadFlashSale();
        super.onResume();
    }

    /**
     * 初始化view
     */
    private void loadFlashSale() {
        RemoteData.flash_sale()
                .subscribe(new Subscriber() {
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
                        // Reusing onCompleted stops the refresh and load-more indicators after a
                        // failure too, since the stream ends with onError instead of onCompleted.
                        onCompleted();
                    }

                    @Override
                    public void onNext(Object goodsBeanBaseBean) {
                        onGoodsLoaded((BaseBeanL) goodsBeanBaseBean);
                    }

                    public void onGoodsLoaded(BaseBeanL<Goods> beans) {
                        // The view may already be unbound, as in onCompleted.
                        if (recyclerview == null) {
                            return;
                        }
                        // An empty or null result hides the list and shows the empty stub;
                        // otherwise the list shows again with the adapter replaced by the new goods.
                        List<Goods> goods = beans.getResult();
                        // The adapter is built before the empty check, so it is created and then
                        // discarded when the list is empty.
                        FlashSaleAdapter flashSaleAdapter = new FlashSaleAdapter(goods, getActivity());
                        // Once the swipe layout is GONE it cannot be pulled, so the list comes
                        // back only from a later onResume load that returns goods.
                        if (goods == null || goods.size() <= 0) {
                            recyclerview.setVisibility(View.GONE);
                            swipetoloadlayout.setVisibility(View.GONE);
                            // ViewStub inflates itself on first show and reuses the inflated view afterwards
                            emptyview.setVisibility(View.VISIBLE);
                        } else {
                            recyclerview.setVisibility(View.VISIBLE);
                            swipetoloadlayout.setVisibility(View.VISIBLE);
                            emptyview.setVisibility(View.GONE);
                            recyclerview.setAdapter(flashSaleAdapter);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadFlashSale();
    }
}
