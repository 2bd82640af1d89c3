/*
 * Finds four views of a GoodsConmmentActivity layout by id, casts each one to its field type and
 * stores it on the activity, and wires the back button to the activity's onClick; unbind clears
 * the same four fields.
 */
package com.nornerel.well.view.shopdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class GoodsConmmentActivity$$ViewBinder<T extends com.nornerel.well.view.shopdetail.GoodsConmmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The description names both the field and the handler, so a layout without this id reports
    // both in the failure from findRequiredView.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a click that comes right after one it has handled, so a
    // quick double tap does not call onClick, and thus finish, twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
  }

  /**
   * Nulling the fields drops the activity's references to its views; the listener set on back
   * stays on that view.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.textTitle = null;
    target.back = null;
    target.rightImg = null;
  }
}
