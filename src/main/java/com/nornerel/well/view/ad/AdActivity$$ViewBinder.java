/*
 * Binds AdActivity's title text, back button, right checkbox and web view from the given source,
 * and unbind nulls the same four fields. Each lookup throws if its id is missing, and each cast is
 * type-checked; the string argument names the field in that error. The back view's clicks go to
 * the activity's onClick through a listener that ignores rapid repeat clicks.
 */
package com.nornerel.well.view.ad;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class AdActivity$$ViewBinder<T extends com.nornerel.well.view.ad.AdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Only the back view gets a click listener; the other three views are just assigned.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
    target.webview = null;
  }
}
