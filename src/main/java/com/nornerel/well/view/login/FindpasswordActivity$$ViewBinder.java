/*
 * Connects FindpasswordActivity's fields to the views of its new-password layout by resource id
 * and sends back and submit clicks to its onClick; unbind nulls the fields again.
 */
package com.nornerel.well.view.login;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class FindpasswordActivity$$ViewBinder<T extends FindpasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id fails binding with the quoted description; castView
   * converts each view to its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // The back and submit listeners both call the same target.onClick, which switches on the
      // clicked view's id. The debouncing wrapper ignores a repeat tap before the first is
      // handled, so submit cannot fire twice at once.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the activity's references are cleared; the listeners remain attached.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
    target.newpwd = null;
    target.confirmpwd = null;
    target.submit = null;
  }
}
