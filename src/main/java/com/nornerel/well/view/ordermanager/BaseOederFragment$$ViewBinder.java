/*
 * Binds the five views of the order list screen (refresh header, list, load-more footer, the swipe
 * layout holding them and the state view) to BaseOederFragment's fields by id, and nulls them
 * again on unbind. The list field is bound to swipe_target, not to an id of its own name.
 */
package com.nornerel.well.view.ordermanager;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class BaseOederFragment$$ViewBinder<T extends BaseOederFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    target.swipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.swipe_target, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    target.swipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    view = finder.findRequiredView(source, R.id.swipetoloadlayout, "field 'swipetoloadlayout'");
    target.swipetoloadlayout = finder.castView(view, R.id.swipetoloadlayout, "field 'swipetoloadlayout'");
    view = finder.findRequiredView(source, R.id.muitistate, "field 'muitistate'");
    target.muitistate = finder.castView(view, R.id.muitistate, "field 'muitistate'");
  }

  /**
   * Only the field references are cleared; callbacks in BaseOederFragment that finish after this
   * check these fields for null before use.
   */
  @Override
  public void unbind(T target) {
    target.swipeRefreshHeader = null;
    target.recyclerview = null;
    target.swipeLoadMoreFooter = null;
    target.swipetoloadlayout = null;
    target.muitistate = null;
  }
}
