/*
 * Connects the three view fields of a PreBaseFragment to views found by id in the given source,
 * and clears them again on unbind.
 */
package com.nornerel.well.view.presell;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class PreBaseFragment$$ViewBinder<T extends com.nornerel.well.view.presell.PreBaseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids fails here rather than leaving a
   * field null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerview'"), R.id.swipe_target, "field 'recyclerview'");
    target.swipetoloadlayout = finder.castView(finder.findRequiredView(source, R.id.swipetoloadlayout, "field 'swipetoloadlayout'"), R.id.swipetoloadlayout, "field 'swipetoloadlayout'");
    target.emptyview = finder.castView(finder.findRequiredView(source, R.id.emptyview, "field 'emptyview'"), R.id.emptyview, "field 'emptyview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.swipetoloadlayout = null;
    target.emptyview = null;
  }
}
