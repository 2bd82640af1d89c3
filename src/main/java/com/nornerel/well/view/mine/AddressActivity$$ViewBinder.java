/*
 * Connects an AddressActivity to its inflated layout. bind finds five required views by id, stores
 * each in the matching field and gives the back and add-address views click handlers. unbind nulls
 * those five fields.
 */
package com.nornerel.well.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class AddressActivity$$ViewBinder<T extends com.nornerel.well.view.mine.AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Both click handlers call the same onClick(View) with the clicked view, so the activity tells
    // back from add-address by view id. A missing id makes findRequiredView fail during bind
    // rather than at the first use.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // swipelistview and rightImg are only stored here; the activity attaches the swipe menu to
    // swipelistview itself.
    view = finder.findRequiredView(source, R.id.swipelistview, "field 'swipelistview'");
    target.swipelistview = finder.castView(view, R.id.swipelistview, "field 'swipelistview'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onClick'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.back = null;
    target.swipelistview = null;
    target.rightImg = null;
    target.addAddress = null;
  }
}
