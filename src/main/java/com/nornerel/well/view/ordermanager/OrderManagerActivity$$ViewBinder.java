/*
 * ButterKnife binder for OrderManagerActivity: bind looks up each required view by id, casts it
 * into the matching target field, and routes clicks on the back view to target.onClick; unbind
 * clears the same four fields.
 */
package com.nornerel.well.view.ordermanager;

import com.nornerel.well.R;

public class OrderManagerActivity$$ViewBinder<T extends com.nornerel.well.view.ordermanager.OrderManagerActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // findRequiredView fails with the quoted field description when the id is missing, so the
    // bound layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.tablelayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablelayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nulling the fields lets the target release its view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
    target.textTitle = null;
    target.back = null;
  }
}
