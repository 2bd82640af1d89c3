/*
 * Connects the views of the login layout to LoginActivity's fields and sends their clicks to the
 * activity's single onClick handler. bind looks up each id in source through the finder and casts
 * the view into the matching field. For seven of the views it also wraps target.onClick in a
 * DebouncingOnClickListener. unbind clears the same eleven fields. bind has to run before the
 * activity touches any of these fields, and LoginActivity.initInject does this through
 * ButterKnife.bind.
 */
package com.nornerel.well.view.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails rather than returning null when an id is missing from source, and the
   * description string names the field and method, so the failure says which binding broke. The
   * one local view is reused for every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    // Every listener forwards to the same target.onClick, which tells the buttons apart by view
    // id. The debouncing base class ignores rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weichat, "field 'weichat' and method 'onClick'");
    target.weichat = finder.castView(view, R.id.weichat, "field 'weichat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sina, "field 'sina' and method 'onClick'");
    target.sina = finder.castView(view, R.id.sina, "field 'sina'");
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
    // phone and password get no listener here, because LoginActivity attaches its own TextWatchers
    // to them in initUIandListener.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpwd, "field 'forgetpwd' and method 'onClick'");
    target.forgetpwd = finder.castView(view, R.id.forgetpwd, "field 'forgetpwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are set back to null; the click listeners installed in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.titleBar = null;
    target.qq = null;
    target.weichat = null;
    target.sina = null;
    target.back = null;
    target.phone = null;
    target.password = null;
    target.login = null;
    target.register = null;
    target.forgetpwd = null;
  }
}
