/*
 * Fills UsedFragment's grid and empty-view stub from its layout, casting each view, and nulls both
 * fields in unbind.
 */
package com.nornerel.well.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class UsedFragment$$ViewBinder<T extends UsedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    // The stub is only resolved here; it is inflated when data arrives.
    view = finder.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
    target.emptyview = finder.castView(view, R.id.emptyview, "field 'emptyview'");
  }

  @Override public void unbind(T target) {
    target.gridview = null;
    target.emptyview = null;
  }
}
