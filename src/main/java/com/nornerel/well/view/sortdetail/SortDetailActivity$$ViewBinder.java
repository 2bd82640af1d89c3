/*
 * Binds nine views of a SortDetailActivity layout to the activity's fields by id. Each view is
 * looked up as required, cast to the field's declared type and stored, and the back button also
 * gets a click listener that calls the activity's onClick. unbind clears the same nine fields. The
 * view local is reused for every lookup, so a listener has to be attached right after its own view
 * is found.
 */
package com.nornerel.well.view.sortdetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;
import com.nornerel.well.widget.GridViewForScrollView;
import com.nornerel.well.widget.LoadMoreFooterView;
import com.nornerel.well.widget.RefreshHeaderView;
import com.nornerel.well.widget.swipetoloadlayout.SwipeToLoadLayout;

public class SortDetailActivity$$ViewBinder<T extends com.nornerel.well.view.sortdetail.SortDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the source has no view with that id,
    // so binding stops at the first id missing from the layout.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.top_img, "field 'topImg'");
    target.topImg = finder.castView(view, R.id.top_img, "field 'topImg'");
    view = finder.findRequiredView(source, R.id.detail_gridview, "field 'detailGridview'");
    target.detailGridview = finder.castView(view, R.id.detail_gridview, "field 'detailGridview'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a click that arrives too soon after one it has handled, so a
    // quick double tap does not call onClick, and thus finish, twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    target.swipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    target.swipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    view = finder.findRequiredView(source, R.id.swipetoloadlayout, "field 'swipetoloadlayout'");
    target.swipetoloadlayout = finder.castView(view, R.id.swipetoloadlayout, "field 'swipetoloadlayout'");
  }

  /**
   * Clearing every field drops the activity's references to its views; the click listener set in
   * bind stays on the back view.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.rightImg = null;
    target.topImg = null;
    target.detailGridview = null;
    target.back = null;
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipetoloadlayout = null;
  }
}
