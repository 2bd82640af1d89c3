/*
 * Binds FreeTasteFragment's list, swipe layout and empty-view stub by id and nulls them again in
 * unbind, reached through ButterKnife.unbind in the fragment's onDestroyView.
 */
package com.nornerel.well.view.active;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class FreeTasteFragment$$ViewBinder<T extends com.nornerel.well.view.active.FreeTasteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A missing or wrongly typed view throws at bind time with the quoted field name; the list is
    // found under swipe_target rather than an id named after the field.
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
