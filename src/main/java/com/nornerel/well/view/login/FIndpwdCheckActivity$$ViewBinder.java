/*
 * Connects the views of the code-entry screen's layout to FIndpwdCheckActivity's fields by
 * resource id. It sends clicks on the back button, phone field, get-code button and next-step
 * button to the activity's single onClick. bind must run after the layout is set, since it looks
 * the views up in source. unbind nulls the same fields so the activity no longer holds the views.
 */
package com.nornerel.well.view.login;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class FIndpwdCheckActivity$$ViewBinder<T extends FIndpwdCheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched as required, so a layout lacking one of these ids fails the bind with the
   * quoted description instead of leaving a null field. castView then converts each view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing listener drops a second click that arrives before the first has been
      // handled, so one tap cannot send two requests. Every bound button shares target.onClick,
      // which tells them apart by view id.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.phonenum, "field 'phonenum' and method 'onClick'");
    target.phonenum = finder.castView(view, R.id.phonenum, "field 'phonenum'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inputlayout, "field 'inputlayout'");
    target.inputlayout = finder.castView(view, R.id.inputlayout, "field 'inputlayout'");
    view = finder.findRequiredView(source, R.id.verification, "field 'verification'");
    target.verification = finder.castView(view, R.id.verification, "field 'verification'");
    view = finder.findRequiredView(source, R.id.getverification, "field 'getverification' and method 'onClick'");
    target.getverification = finder.castView(view, R.id.getverification, "field 'getverification'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
    target.phonenum = null;
    target.inputlayout = null;
    target.verification = null;
    target.getverification = null;
    target.nextStep = null;
  }
}
