/*
 * Defines the home screen's view and presenter pair. The presenter adds loadData and onDestroy to
 * the base contract. The view receives the category list, ads, goods and recommendations, hides
 * its loading indicator and is told when the home data has loaded.
 */
package com.nornerel.well.home;

import android.content.Context;

import com.nornerel.well.model.bean.MainPage;
import com.nornerel.well.model.bean.SortListBean;
import com.nornerel.well.view.base.BasePresenter;
import com.nornerel.well.view.base.ContextOwner;

import java.util.List;

public interface HomeContract {

  interface HomePresenter extends BasePresenter<HomeView> {


    void loadData();

    void onDestroy();

  }

  interface HomeView extends ContextOwner {


    void showSortList(List<SortListBean> sortListBeen);

    void showAds(List<MainPage.AdBean> ads);

    void showGoods(List<MainPage.GoodsBean> goods);

    void showRecommend(List<MainPage.GoodsBean.GoodsListBean> recommendList);

    void hideLoading();

    void onDataLoaded();

    @Override
    Context getContext();

  }
}
