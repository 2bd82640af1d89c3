/*
 * Connects a BindPhoneActivity to its inflated layout. bind finds each required view by id, keeps
 * eight of them in fields and gives five views click handlers. Every one of those handlers calls
 * the activity's onClick(View) with the clicked view, so that single method must tell the views
 * apart by id. unbind nulls the eight fields.
 */
package com.nornerel.well.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class BindPhoneActivity$$ViewBinder<T extends com.nornerel.well.view.mine.BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    // phonenum is both stored and given a click handler, so a tap on the number field also reaches
    // onClick.
    view = finder.findRequiredView(source, R.id.phonenum, "field 'phonenum' and method 'onClick'");
    target.phonenum = finder.castView(view, R.id.phonenum, "field 'phonenum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // inputlayout and verification are only stored; the activity watches verification's text
    // rather than its clicks.
    view = finder.findRequiredView(source, R.id.inputlayout, "field 'inputlayout'");
    target.inputlayout = finder.castView(view, R.id.inputlayout, "field 'inputlayout'");
    view = finder.findRequiredView(source, R.id.verification, "field 'verification'");
    target.verification = finder.castView(view, R.id.verification, "field 'verification'");
    // getverification and nextStep both go through onClick, where their ids select the send-code
    // request or the code-check request.
    view = finder.findRequiredView(source, R.id.getverification, "field 'getverification' and method 'onClick'");
    target.getverification = finder.castView(view, R.id.getverification, "field 'getverification'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // serviceitem gets a handler but no field, so unbind has nothing to clear for it. Its id must
    // still exist in the layout, because the lookup is required.
    view = finder.findRequiredView(source, R.id.serviceitem, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the eight fields set in bind. The click listeners stay on the views.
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
