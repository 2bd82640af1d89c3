/*
 * Connects a SetPwdActivity to its layout: bind looks up each view by id in the source, casts it
 * to the target field's type and stores it, and hooks the back and submit views to the activity's
 * onClick. unbind clears the same six fields so the activity stops holding the views. The quoted
 * descriptions name the field when a required view is missing from the layout.
 */
package com.nornerel.well.view.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class SetPwdActivity$$ViewBinder<T extends SetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // on back or submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.newpwd, "field 'newpwd'");
    target.newpwd = finder.castView(view, R.id.newpwd, "field 'newpwd'");
    view = finder.findRequiredView(source, R.id.confirmpwd, "field 'confirmpwd'");
    target.confirmpwd = finder.castView(view, R.id.confirmpwd, "field 'confirmpwd'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
    target.newpwd = null;
    target.confirmpwd = null;
    target.submit = null;
  }
}
