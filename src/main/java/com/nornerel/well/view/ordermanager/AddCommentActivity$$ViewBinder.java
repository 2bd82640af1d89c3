/*
 * Binds AddCommentActivity's view fields to views looked up by id in its layout, and routes taps
 * on back and save to its onClick(View); unbind later drops those field references.
 * findRequiredView fails with the quoted description when an id is missing, so bind needs the
 * content view in place first.
 */
package com.nornerel.well.view.ordermanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class AddCommentActivity$$ViewBinder<T extends AddCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_add_comment, "field 'activityAddComment'");
    target.activityAddComment = finder.castView(view, R.id.activity_add_comment, "field 'activityAddComment'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // back and save both call the same onClick(View) and pass the tapped view, which is how that
    // method tells them apart by id; the debouncing listener drops a click that comes too quickly
    // after another.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.activityAddComment = null;
    target.recyclerview = null;
    target.textTitle = null;
    target.back = null;
    target.save = null;
  }
}
