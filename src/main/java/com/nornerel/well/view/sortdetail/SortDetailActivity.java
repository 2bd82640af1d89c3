/*
 * Lists the goods of one category in a grid under a category image, with pull-to-refresh and
 * pull-up paging. start stores the title and category id in static fields, and initUIandListener
 * registers this activity for both gestures and loads page 1. A refresh reloads page 1 and
 * replaces the list, and a load-more asks for the next page and appends it until an empty page
 * marks the end. Each request runs on an IO thread, its results are handled on the main thread,
 * and completion or an error stops both loading indicators.
 */
package com.nornerel.well.view.sortdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.CurrentSortBean;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.utils.ImageLoaderUtils;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.adapter.RecommendGoodsAdapter;
import com.nornerel.well.widget.GridViewForScrollView;
import com.nornerel.well.widget.LoadMoreFooterView;
import com.nornerel.well.widget.RefreshHeaderView;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;
import com.nornerel.well.widget.swipetoloadlayout.OnLoadMoreListener;
import com.nornerel.well.widget.swipetoloadlayout.OnRefreshListener;
import com.nornerel.well.widget.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.Observer;
import rx.schedulers.Schedulers;

public class SortDetailActivity extends BaseSwipeBackActivity implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.detail_gridview)
    GridViewForScrollView detailGridview;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    @Bind(R.id.top_img)
    ImageView topImg;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @Bind(R.id.swipe_target)
    ScrollView swipeTarget;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipetoloadlayout)
    SwipeToLoadLayout swipetoloadlayout;
    /**
     * Static, like categoryId, so start can set them before the instance exists; categoryId is
     * read again on every load, so each request uses the value the last call to start set.
     */
    private static String title;
    /**
     * The adapter is built over this list; page 1 replaces it, and each later page grows it with
     * addAll.
     */
    private List<CurrentSortBean.GoodsListBean> goodsList = new ArrayList<>();//商品详情列表
    private List<CurrentSortBean.GoodsListBean> newGoodsList;//后续加载新页的商品列表
    private static String categoryId;//分类id
    /**
     * The page number last requested: loadFirstPage sets it to 1, loadNextPage raises it before
     * each request, and an error lowers it again.
     */
    private int currentPage;//当前页码
    /**
     * Becomes true once a later page comes back empty; only loadFirstPage sets it back to false.
     */
    private boolean isLastPage;//是否是最后一页


    @Override
    public int initContentView() {
        return R.layout.activity_sort_detail;
    }

    @Override
    public void initInject() {
        // Binds the annotated fields, which initUIandListener then uses, so this has to run before
        // that method.
        ButterKnife.bind(this);
    }

    @Override
    public void initUIandListener() {
        textTitle.setText(title);
        swipetoloadlayout.setOnRefreshListener(this);
        swipetoloadlayout.setOnLoadMoreListener(this);
        loadFirstPage();//加载第一页的信息
        rightImg.setVisibility(View.INVISIBLE);
        topImg.setFocusableInTouchMode(true);

    }

    /**
     * Resets paging to page 1 and not-last before sending the request; the page sent is always
     * "1", to match currentPage.
     */
    private void loadFirstPage() {
        currentPage = 1;
        isLastPage = false;
        APIUtil.getInstance().getWellApi().goodsList(categoryId, "1")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .filter(new Func1() {
                    @Override
                    public Object call(Object response) {
                        return checkStatus((BaseBean<CurrentSortBean>) response);
                    }

                    public Boolean checkStatus(BaseBean<CurrentSortBean> response) {
                        return response.getStatus() != -1;
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Both indicators are stopped because the same method serves a refresh and
                        // a load-more.
                        stopRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopRefreshing();
                        // As in loadNextPage: the next pull asks for this page again.
                        currentPage--;
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<CurrentSortBean>) o);
                    }

                    public void handleResult(BaseBean<CurrentSortBean> response) {
                        // A response that gets past the filter is used without a null check, so it
                        // has to carry a result.
                        String categoryImage = response.getResult().getCategoryImage();
                        //加载图片
                        ImageLoaderUtils.loadImageWithPlaceholder(SortDetailActivity.this,
                                Constants.baseUrl + categoryImage, topImg, R.drawable.place_top);
                        // Empties the list the previous adapter was built on, then takes the
                        // response's list as the new backing list and sets a new adapter over it.
                        if (goodsList != null) {
                            goodsList.clear();//清除集合数据
                        }
                        goodsList = response.getResult().getGoods_list();
                        detailGridview.setAdapter(new RecommendGoodsAdapter(goodsList, SortDetailActivity.this));
                    }
                });
    }


    //加载下一页
    public void loadNextPage() {
        // Example: after page 1, a load-more raises currentPage to 2 and requests "2"; an error
        // lowers it back to 1, so the next pull requests "2" again.
        currentPage++;
        // Once isLastPage is set, no request is sent and only the loading indicators are stopped.
        if (!isLastPage) {
            APIUtil.getInstance().getWellApi().goodsList(categoryId,  "" + currentPage)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .filter(new Func1() {
                        @Override
                        public Object call(Object response) {
                            return checkStatus((BaseBean<CurrentSortBean>) response);
                        }

                        public Boolean checkStatus(BaseBean<CurrentSortBean> response) {
                            return response.getStatus() != -1;
                        }
                    })
                    .subscribe(new Observer() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((BaseBean<CurrentSortBean>) o);
                        }


                        @Override
                        public void onCompleted() {
                            stopRefreshing();
                        }

                        @Override
                        public void onError(Throwable e) {
                            stopRefreshing();
                            currentPage--;
                        }

                        private void handleResult(BaseBean<CurrentSortBean> response) {
                            String categoryImage = response.getResult().getCategoryImage();
                            //加载图片
                            ImageLoaderUtils.loadImageWithPlaceholder(SortDetailActivity.this,
                                    Constants.baseUrl + categoryImage, topImg, R.drawable.place_top);
                            // Clearing the previous page's list leaves goodsList unchanged,
                            // because addAll copied that page's elements into it.
                            if (newGoodsList != null) {
                                newGoodsList.clear();
                            }
                            newGoodsList = response.getResult().getGoods_list();
                            // Example: pages 1 and 2 hold 10 items each, so goodsList has 20; an
                            // empty page 3 leaves it at 20, sets isLastPage and shows the no-more
                            // toast.
                            if (newGoodsList.size() > 0) {
                                // Appends to goodsList, which starts empty when no first page came.
                                goodsList.addAll(newGoodsList);//放进原来的集合
                            } else {
                                isLastPage = true;
                                ToastUtil.show(getResources().getString(R.string.no_more));
                            }
                            // A new adapter is set over the whole list after each page, so the
                            // grid redraws from the list as it now stands.
                            detailGridview.setAdapter(new RecommendGoodsAdapter(goodsList, SortDetailActivity.this));
                        }
                    });
        } else {
            stopRefreshing();
        }
    }

    /**
     * Clears both flags, because this one method ends refresh requests and load-more requests
     * alike.
     */
    private void stopRefreshing() {
        // 停止刷新
        swipetoloadlayout.setRefreshing(false);
        swipetoloadlayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {//下拉刷新最新数据
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {//上拉加载

        loadNextPage();
    }

    /**
     * Sets the static title and category id before starting, because the new instance reads the
     * title in initUIandListener and the id on every load.
     */
    public static void start(Activity activity, String titletext, String categoryid) {// 启动这个Activity的Intent
        title = titletext;
        categoryId = categoryid;
        activity.startActivity(new Intent(activity, SortDetailActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

    }

    /**
     * Plays the reverse of the slide animation that start uses on entry.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);//左右进入退出动画
    }

}
