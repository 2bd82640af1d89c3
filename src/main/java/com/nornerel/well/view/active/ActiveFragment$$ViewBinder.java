/*
 * Wires the three views of ActiveFragment's layout into its fields by id and clears them again,
 * with unbind run through ButterKnife.unbind in onDestroyView.
 */
package com.nornerel.well.view.active;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class ActiveFragment$$ViewBinder<T extends com.nornerel.well.view.active.ActiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field name in its message when the id is missing, and
    // castView fails if the view's type doesn't match the field.
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tablayout = finder.castView(finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'"), R.id.tablayout, "field 'tablayout'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.tv_title = null;
    target.tablayout = null;
  }
}
