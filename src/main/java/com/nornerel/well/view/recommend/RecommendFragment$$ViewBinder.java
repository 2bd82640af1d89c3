/*
 * Binds the six view fields of a RecommendFragment to views found by id, casting each one to its
 * field's type, and nulls the same six on unbind.
 */
package com.nornerel.well.view.recommend;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class RecommendFragment$$ViewBinder<T extends com.nornerel.well.view.recommend.RecommendFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws before the later fields are set, and the fields set before it stay bound.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // Here the horizontal list binds through id recyclerview, unlike the presale layout, which
    // binds its list through swipe_target.
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    target.recommendContainer = finder.castView(finder.findRequiredView(source, R.id.recommend_container, "field 'recommendContainer'"), R.id.recommend_container, "field 'recommendContainer'");
    target.convenientBanner = finder.castView(finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'"), R.id.convenientBanner, "field 'convenientBanner'");
    target.swipetoloadlayout = finder.castView(finder.findRequiredView(source, R.id.swipetoloadlayout, "field 'swipetoloadlayout'"), R.id.swipetoloadlayout, "field 'swipetoloadlayout'");
    // Layout id multisdate maps to field multisdate; both names must stay in sync with
    // the layout.
    target.multisdate = finder.castView(finder.findRequiredView(source, R.id.multisdate, "field 'multisdate'"), R.id.multisdate, "field 'multisdate'");
  }

  /**
   * After this, any fragment code that touches these fields sees null.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.recyclerview = null;
    target.recommendContainer = null;
    target.convenientBanner = null;
    target.swipetoloadlayout = null;
    target.multisdate = null;
  }
}
