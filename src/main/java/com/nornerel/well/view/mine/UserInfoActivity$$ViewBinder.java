/*
 * Wires UserInfoActivity to its layout. bind looks up each view by id in source, casts it into the
 * matching package-visible field and attaches the click listeners, and unbind clears all twelve
 * fields again. Both methods cover the same field list, so a field added to one must be added to
 * the other.
 */
package com.nornerel.well.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

/**
 * Binds every view field of UserInfoActivity and sends clicks on back, save, roundimg, male,
 * female and bindphone to its onClick.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding. findRequiredView throws when an id is missing from the layout, and the
   * quoted description names the field in that error, so the layout must contain all twelve ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning view does not change what earlier listeners call.
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's debouncing listener drops any click on a debounced view that arrives before
    // its posted reset has run on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick picks its action from the view id, so this one handler serves every clickable
        // view.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.roundimg, "field 'roundimg' and method 'onClick'");
    target.roundimg = finder.castView(view, R.id.roundimg, "field 'roundimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_id, "field 'userId'");
    target.userId = finder.castView(view, R.id.user_id, "field 'userId'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.male, "field 'male' and method 'onClick'");
    target.male = finder.castView(view, R.id.male, "field 'male'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.female, "field 'female' and method 'onClick'");
    target.female = finder.castView(view, R.id.female, "field 'female'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phonenum, "field 'phonenum'");
    target.phonenum = finder.castView(view, R.id.phonenum, "field 'phonenum'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.bindphone, "field 'bindphone' and method 'onClick'");
    target.bindphone = finder.castView(view, R.id.bindphone, "field 'bindphone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is spelled cahngephone and the field changephone; each spelling has to match its own
    // declaration.
    view = finder.findRequiredView(source, R.id.cahngephone, "field 'changephone'");
    target.changephone = finder.castView(view, R.id.cahngephone, "field 'changephone'");
  }

  /**
   * Clears the view fields so the activity no longer refers to them; the click listeners set in
   * bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.save = null;
    target.roundimg = null;
    target.userId = null;
    target.nickname = null;
    target.male = null;
    target.female = null;
    target.phonenum = null;
    target.titleBar = null;
    target.bindphone = null;
    target.changephone = null;
  }
}
