/*
 * Fills OverdueFragment's grid and empty-view stub from its layout, casting each view to its field
 * type, and nulls both fields again in unbind.
 */
package com.nornerel.well.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class OverdueFragment$$ViewBinder<T extends OverdueFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    // The stub is resolved here, but it is inflated only when coupon data arrives.
    view = finder.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
    target.emptyview = finder.castView(view, R.id.emptyview, "field 'emptyview'");
  }

  @Override public void unbind(T target) {
    target.gridview = null;
    target.emptyview = null;
  }
}
