/*
 * Home recommendation screen. An injected presenter loads the main page and calls back into this
 * view to fill an ad banner, a horizontal category list, one goods grid section per group, and a
 * hot-sale section. initView builds the injection component. initData then attaches this view to
 * the presenter and shows the loading state. tryLazyLoad clears the sections and asks the
 * presenter for data, and onDataLoaded switches the state view to content. onDestroyView detaches
 * the presenter before the views are unbound.
 */
package com.nornerel.well.view.recommend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.nornerel.well.R;
import com.nornerel.well.recommend.component.RecommendComponentImpl;
import com.nornerel.well.recommend.component.RecommendModule;
import com.nornerel.well.model.bean.MainPage;
import com.nornerel.well.model.bean.SortListBean;
import com.nornerel.well.home.HomeContract;
import com.nornerel.well.home.HomePresenterImpl;
import com.nornerel.well.utils.ImageLoaderUtils;
import com.nornerel.well.view.ad.AdActivity;
import com.nornerel.well.view.adapter.GoodsListAdapter;
import com.nornerel.well.view.adapter.sortAdapter;
import com.nornerel.well.view.base.BaseFragment;
import com.nornerel.well.view.sortdetail.SortDetailActivity;
import com.nornerel.well.widget.GridViewForScrollView;
import com.nornerel.well.widget.MultiStateView;
import com.nornerel.well.widget.convenientbanner.BannerHolder;
import com.nornerel.well.widget.convenientbanner.ConvenientBanner;
import com.nornerel.well.widget.swipetoloadlayout.OnRefreshListener;
import com.nornerel.well.widget.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RecommendFragment extends BaseFragment implements HomeContract.HomeView, OnRefreshListener {

    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Set by the component built in initView, or by the members injector. initData and tryLazyLoad
     * throw a NullPointerException if neither has run.
     */
    @Inject
    HomePresenterImpl presenter;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.recommend_container)
    LinearLayout recommendContainer;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.swipetoloadlayout)
    SwipeToLoadLayout swipetoloadlayout;
    @Bind(R.id.multisdate)
    MultiStateView multisdate;
    /**
     * Holds only the adapter of the most recently built section; each pass of showGoods and each
     * call to showRecommend overwrites it.
     */
    private GoodsListAdapter goodsAdapter;

    @Inject
    public RecommendFragment() {
    }

    @Override
    protected void initView() {
        // Injects presenter into this fragment, so this must happen before initData, which
        // attaches to it.
        RecommendComponentImpl.builder().setRecommendModule(new RecommendModule()).build().injectRecommendFragment(this);
    }


    /**
     * Called to do initial creation of a fragment.  This is called after
     * {@link #onAttach(Activity)} and before
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}, but is not called
     * if the fragment instance is retained across Activity re-creation.
     * <p/>
     * <p>Note that this can be called while the fragment's activity is
     * still in the process of being created.  As such, you can not rely
     * on things like the activity's content view hierarchy being initialized
     * at this point.  If you want to do work once the activity itself is
     * created, see {@link #onActivityCreated(Bundle)}.
     * <p/>
     * <p>Any restored child fragments will be created before the base
     * <code>Fragment.onCreate</code> method returns.</p>
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Attaching first lets the presenter call the show methods and hideLoading on this view.
        presenter.attachView(this);
        swipetoloadlayout.setOnRefreshListener(this);
        tv_title.setText("推荐");
        // The state view stays in loading until onDataLoaded switches it to content.
        multisdate.showLoading();
    }

    @Override
    public void showSortList(List<SortListBean> sortListBeen) {
        // A new horizontal layout manager is set on every call, even when the list is empty.
        LinearLayoutManager l = new LinearLayoutManager(getActivity());
        l.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(l);
        // For a null or empty list no adapter is set, so any previous adapter keeps showing.
        if (sortListBeen != null && sortListBeen.size() > 0) {
            sortAdapter adapter = new sortAdapter(sortListBeen);
            recyclerview.setAdapter(adapter);
        }
    }

    @Override
    public void showGoods(List<MainPage.GoodsBean> goods) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Appends one section per group after whatever the container already holds. tryLazyLoad
        // clears the container beforehand so that a reload does not duplicate sections. A null
        // goods list throws here.
        for (int i = 0; i < goods.size(); i++) {

            MainPage.GoodsBean goodsBean = goods.get(i);
            View item = View.inflate(getActivity(), R.layout.item_recommend_recommend, null);
            TextView recommend_title = (TextView) item.findViewById(R.id.recommend_title);
                ImageView ivmore = (ImageView) item.findViewById(R.id.more);
                // throttleFirst passes the first tap and drops any others within 500 ms, so a
                // double tap opens the detail screen only once.
                RxView.clicks(ivmore).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(click->openGoodsDetail(goodsBean,click));
            recommend_title.setText(goods.get(i).getName());

            // A group with no goods still gets a section, which is added but hidden with GONE.
            if (goods.get(i).getGoods_list().size() != 0) {
                item.setVisibility(View.VISIBLE);
            } else {
                item.setVisibility(View.GONE);
            }
            GridViewForScrollView gridView = (GridViewForScrollView) item.findViewById(R.id.gridview);
            goodsAdapter = new GoodsListAdapter(goods.get(i).getGoods_list(), getActivity());
            gridView.setAdapter(goodsAdapter);
            // Each section is wrapped in its own LinearLayout before it is added to the container.
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.addView(item, lp);
            recommendContainer.addView(linearLayout, lp);
        }
    }

    private void openGoodsDetail(MainPage.GoodsBean bean,Void v) {
        // Casts the context to Activity, then opens the sort detail with the group's name and id.
        SortDetailActivity.start((Activity)getContext(),bean.getName(),bean.getId());
    }

    @Override
    public void hideLoading() {
        // Guards against a call that arrives after the views are unbound.
        if (swipetoloadlayout != null) {
            swipetoloadlayout.setRefreshing(false);
        }
    }

    @Override
    public void showRecommend(List<MainPage.GoodsBean.GoodsListBean> recommends) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View item = View.inflate(getActivity(), R.layout.item_recommend_recommend, null);
        TextView recommend_title = (TextView) item.findViewById(R.id.recommend_title);
        ImageView ivmore = (ImageView) item.findViewById(R.id.more);
        // Hides the more button, which gets no click handler here, while keeping its space so this
        // section lines up with the group sections.
        ivmore.setVisibility(View.INVISIBLE);
        recommend_title.setText("热销推荐");

        // An empty list still adds the section, hidden with GONE; a null list throws.
        if (recommends.size() != 0) {
            item.setVisibility(View.VISIBLE);
        } else {
            item.setVisibility(View.GONE);
        }
        GridViewForScrollView gridView = (GridViewForScrollView) item.findViewById(R.id.gridview);
        goodsAdapter = new GoodsListAdapter(recommends, getActivity());
        gridView.setAdapter(goodsAdapter);
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.addView(item, lp);
        recommendContainer.addView(linearLayout, lp);
    }

    @Override
    public void onDataLoaded() {
        // Only this call moves the state view out of loading.
        multisdate.showContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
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
        // A page answer arriving later would reach the unbound views.
        presenter.detachView();
        ButterKnife.unbind(this);
    }

    @Override
    public void tryLazyLoad() {
        // Removes every section first, since showGoods and showRecommend only append.
        recommendContainer.removeAllViews();
        // Results come back through the HomeView callbacks above.
        presenter.loadData();
    }

    @Override
    public void showAds(List<MainPage.AdBean> ads) {
        // Collects each ad's image code, in ad order, as the banner pages.
        ArrayList<String> imgs = new ArrayList<>();
        for (MainPage.AdBean ad : ads) {
            imgs.add(ad.getAd_code());
        }
        // With no ads, the banner is left unconfigured and does not turn.
        if (imgs.size() != 0) {
            // Each page gets its own holder from createBannerHolder, and the indicator is centered
            // horizontally.
            convenientBanner.setPages(()-> createBannerHolder(),
                    imgs)
                    .setPageIndicator(new int[]{R.drawable.lunbodian, R.drawable.lunbodian_s})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Pages change every 5000 ms.
            convenientBanner.startTurning(5000L);//不设置开启自动轮播, 则手动滑动
            // The clicked position indexes ads, which matches imgs since both lists keep the same
            // order.
            convenientBanner.setOnItemClickListener(position -> openAdLink(ads, position));
        }
    }


    /**
     * Holder factory for banner pages; each holder keeps the view it created in its own bannerImage.
     */
    final Object  createBannerHolder() {
        return new BannerHolder() {
            private ImageView bannerImage;

            @Override
            public View createView(Context context) {
                // createView must run before onBind, which loads the image into the view that
                // createView stores here.
                bannerImage = new ImageView(context);
                bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
                return bannerImage;
            }

            @Override
            public void onBind(Context context, int position, String imageUrl) {
                // Passes place_rec as the placeholder drawable.
                ImageLoaderUtils.loadImageWithPlaceholder(context, imageUrl, bannerImage, R.drawable.place_rec);
            }
        };
    }

    /**
     * The list is raw, so each element is cast to AdBean; position must be a valid index.
     */
    private void openAdLink(List ads, int position) {
        // Reads the ad at the same position twice: its link for the page, and its name as the
        // title.
        String link = ((MainPage.AdBean) ads.get(position)).getAd_link();
        String title = ((MainPage.AdBean) ads.get(position)).getAd_name();
        AdActivity.startActivity(getActivity(), link, title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the six fields through RecommendFragment$$ViewBinder, so they are
        // set once the view is created.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
