/*
 * Generated ButterKnife binder for ModifyPwdActivity. bind stores six views in the activity's
 * fields and routes clicks on back, confirmpwd and submit to onClick(View); unbind nulls the six
 * fields.
 */
package com.nornerel.well.view.mine;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // back is the first of three views whose taps share onClick(View), and the activity tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    // The password inputs are cast to TextInputEditText, their declared field type, so a different
    // widget in the layout fails here.
    view = finder.findRequiredView(source, R.id.oldpwd, "field 'oldpwd'");
    target.oldpwd = finder.castView(view, R.id.oldpwd, "field 'oldpwd'");
    view = finder.findRequiredView(source, R.id.newpwd, "field 'newpwd'");
    target.newpwd = finder.castView(view, R.id.newpwd, "field 'newpwd'");
    view = finder.findRequiredView(source, R.id.confirmpwd, "field 'confirmpwd' and method 'onClick'");
    target.confirmpwd = finder.castView(view, R.id.confirmpwd, "field 'confirmpwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // submit gets a listener but no field, so nothing is stored for it and unbind leaves it out.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields does not remove the click listeners; those go away with the views.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
    target.oldpwd = null;
    target.newpwd = null;
    target.confirmpwd = null;
  }
}
