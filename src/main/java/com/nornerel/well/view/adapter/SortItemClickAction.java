package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards a category item click so the adapter can open the category detail for the captured position.
 */
final class SortItemClickAction implements Action1 {

  private final sortAdapter adapter;
  private final int position;

  /**
   * Private; position is fixed at creation.
   */
  private SortItemClickAction(sortAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void call(Object p0) {
    // The cast throws ClassCastException unless the event is null or a Void.
    adapter.onItemClick(position, (Void) p0);
  }

  public static Action1 create(sortAdapter adapter, int position) {
    return new SortItemClickAction(adapter, position);
  }
}
