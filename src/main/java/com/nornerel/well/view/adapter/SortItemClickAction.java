package com.nornerel.well.view.adapter;

import rx.functions.Action1;

/**
 * Forwards a category item click so the adapter can open the category detail for the captured position.
 */
final class SortItemClickAction implements Action1 {

  private final sortAdapter adapter;
  private final int createCopy;

  private SortItemClickAction(sortAdapter adapter, int createCopy) {
    this.adapter = adapter;
    this.createCopy = createCopy;
  }

  @Override public void call(Object p0) {
    adapter.onItemClick(createCopy, (Void) p0);
  }

  public static Action1 create(sortAdapter adapter, int createCopy) {
    return new SortItemClickAction(adapter, createCopy);
  }
}
