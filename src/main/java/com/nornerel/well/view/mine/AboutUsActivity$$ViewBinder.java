/*
 * Connects an AboutUsActivity to its inflated layout. bind finds four required views by id, casts
 * each into the matching field and routes the back view's clicks to target.onClick. unbind nulls
 * the same four fields, and bind has to run before the activity reads any of them.
 */
package com.nornerel.well.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class AboutUsActivity$$ViewBinder<T extends com.nornerel.well.view.mine.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks before
    // doClick calls the activity's no-argument onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
    target.webview = null;
  }
}
