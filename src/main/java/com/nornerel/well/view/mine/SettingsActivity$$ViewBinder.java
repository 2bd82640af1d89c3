/*
 * Binds SettingsActivity's title, back button, the six settings rows and buttons, and the two text
 * labels for cache size and version. It also routes clicks on seven of those views to a single
 * onClick method. Each clickable view gets its own debouncing listener that passes the clicked
 * view on, so onClick can tell the sources apart by id. unbind nulls all eleven fields that bind
 * set.
 */
package com.nornerel.well.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The description names both the field and the method, because this view is stored and also
    // wired for clicks.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Passing p0, the clicked view, lets onClick switch on its id. Quick repeat taps are dropped
    // by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    // The push row is bound and forwarded like the others, even though onClick does nothing for
    // its id.
    view = finder.findRequiredView(source, R.id.push, "field 'push' and method 'onClick'");
    target.push = finder.castView(view, R.id.push, "field 'push'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the clear-cache row reach the branch that empties the caches and refreshes the
    // size label.
    view = finder.findRequiredView(source, R.id.clearcache, "field 'clearcache' and method 'onClick'");
    target.clearcache = finder.castView(view, R.id.clearcache, "field 'clearcache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The update row's clicks lead to the version check.
    view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
    target.update = finder.castView(view, R.id.update, "field 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The about-us row forwards its clicks the same way and opens the about screen.
    view = finder.findRequiredView(source, R.id.aboutus, "field 'aboutus' and method 'onClick'");
    target.aboutus = finder.castView(view, R.id.aboutus, "field 'aboutus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit button forwards to onClick, which asks for confirmation before logging out.
    view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cache and version labels are display-only, so they get no listener.
    view = finder.findRequiredView(source, R.id.current_cache, "field 'currentCache'");
    target.currentCache = finder.castView(view, R.id.current_cache, "field 'currentCache'");
    view = finder.findRequiredView(source, R.id.current_version, "field 'currentVersion'");
    target.currentVersion = finder.castView(view, R.id.current_version, "field 'currentVersion'");
    // The id is spelled as it is in the layout; the field name matches it.
    view = finder.findRequiredView(source, R.id.cahngepsd, "field 'cahngepsd' and method 'onClick'");
    target.cahngepsd = finder.castView(view, R.id.cahngepsd, "field 'cahngepsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field bind assigned, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
    target.push = null;
    target.clearcache = null;
    target.update = null;
    target.aboutus = null;
    target.exit = null;
    target.currentCache = null;
    target.currentVersion = null;
    target.cahngepsd = null;
  }
}
