/*
 * Binds the tab strip, pager and title of a PresellFragment by id, then nulls all three on unbind.
 */
package com.nornerel.well.view.presell;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class PresellFragment$$ViewBinder<T extends com.nornerel.well.view.presell.PresellFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and cast to the field's declared type, so a missing id or a view of
   * another type fails at bind time.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tablayout = finder.castView(finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'"), R.id.tablayout, "field 'tablayout'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
    target.tv_title = null;
  }
}
