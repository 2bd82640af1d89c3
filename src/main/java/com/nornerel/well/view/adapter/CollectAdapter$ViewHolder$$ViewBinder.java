/*
 * Fills the four view fields of a CollectAdapter row holder. For each id it uses the Finder to
 * find the view in the source; the view must exist. It then casts the view to the field's type,
 * and the quoted field name labels the failure message. unbind sets the same four fields back to
 * null so the holder no longer refers to the row's views.
 */
package com.nornerel.well.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class CollectAdapter$ViewHolder$$ViewBinder<T extends CollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sort_img, "field 'sortImg'");
    target.sortImg = finder.castView(view, R.id.sort_img, "field 'sortImg'");
    view = finder.findRequiredView(source, R.id.sort_name, "field 'sortName'");
    target.sortName = finder.castView(view, R.id.sort_name, "field 'sortName'");
    view = finder.findRequiredView(source, R.id.sort_price, "field 'sortPrice'");
    target.sortPrice = finder.castView(view, R.id.sort_price, "field 'sortPrice'");
    view = finder.findRequiredView(source, R.id.sort_item, "field 'sortItem'");
    target.sortItem = finder.castView(view, R.id.sort_item, "field 'sortItem'");
  }

  @Override public void unbind(T target) {
    target.sortImg = null;
    target.sortName = null;
    target.sortPrice = null;
    target.sortItem = null;
  }
}
