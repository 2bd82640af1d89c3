/*
 * Connects a category row holder to its layout. bind finds the image and name views by id, casts
 * them and stores them; unbind sets both fields back to null.
 */
package com.nornerel.well.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class sortAdapter$ViewHolder$$ViewBinder<T extends sortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sort_img, "field 'sortImg'");
    target.sortImg = finder.castView(view, R.id.sort_img, "field 'sortImg'");
    view = finder.findRequiredView(source, R.id.sort_name, "field 'sortName'");
    target.sortName = finder.castView(view, R.id.sort_name, "field 'sortName'");
  }

  @Override public void unbind(T target) {
    target.sortImg = null;
    target.sortName = null;
  }
}
