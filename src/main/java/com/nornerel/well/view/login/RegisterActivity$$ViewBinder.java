/*
 * Connects the views of the registration layout to RegisterActivity's fields and sends clicks on
 * five of them to the activity's single onClick handler. bind finds each id in source, casts the
 * view into the field and, where a click method is named, wraps target.onClick in a
 * DebouncingOnClickListener. unbind clears all nine fields. RegisterActivity.initInject calls
 * ButterKnife.bind, which runs this before initUIandListener uses the fields.
 */
package com.nornerel.well.view.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the given description, so a layout change that
   * drops a view surfaces here, naming the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    // phonenum is both a field and a click source, so its clicks reach onClick, whose switch has
    // no branch for R.id.phonenum.
    view = finder.findRequiredView(source, R.id.phonenum, "field 'phonenum' and method 'onClick'");
    target.phonenum = finder.castView(view, R.id.phonenum, "field 'phonenum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serviceitem, "field 'serviceitem' and method 'onClick'");
    target.serviceitem = finder.castView(view, R.id.serviceitem, "field 'serviceitem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // inputlayout and verification are bound without click listeners. RegisterActivity attaches a
    // TextWatcher to verification itself.
    view = finder.findRequiredView(source, R.id.inputlayout, "field 'inputlayout'");
    target.inputlayout = finder.castView(view, R.id.inputlayout, "field 'inputlayout'");
    view = finder.findRequiredView(source, R.id.verification, "field 'verification'");
    target.verification = finder.castView(view, R.id.verification, "field 'verification'");
    view = finder.findRequiredView(source, R.id.getverification, "field 'getverification' and method 'onClick'");
    target.getverification = finder.castView(view, R.id.getverification, "field 'getverification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields, and the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.rightImg = null;
    target.phonenum = null;
    target.serviceitem = null;
    target.nextStep = null;
    target.back = null;
    target.inputlayout = null;
    target.verification = null;
    target.getverification = null;
  }
}
