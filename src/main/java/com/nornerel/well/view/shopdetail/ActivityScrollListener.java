package com.nornerel.well.view.shopdetail;

import com.nornerel.well.widget.ScrollViewContainer;

final class ActivityScrollListener implements ScrollViewContainer.OnScrollListener {
  /**
   * Public entry point; the constructor stays private so listeners are built only through
   * create().
   */
  public static ScrollViewContainer.OnScrollListener create(BaseDetailActivity activity) {
    return wrap(activity);
  }

  private final BaseDetailActivity activity;

  private ActivityScrollListener(BaseDetailActivity activity) {
    this.activity = activity;
  }

  private static ScrollViewContainer.OnScrollListener wrap(BaseDetailActivity activity) {
    return new ActivityScrollListener(activity);

  }

  @Override
  public void onScroll(int state) {
    // Forwards each page state unchanged so the activity can restyle its title by the page that
    // is shown.
    activity.setTitleStyle(state);
  }
}
