/*
 * Plain click listener that pairs a free-taste adapter with a row position. On each click it
 * passes that position and the clicked view to onItemClick.
 */
package com.nornerel.well.view.adapter;

import android.view.View;

final class FreeTasteClickListener implements View.OnClickListener {

  private final FreeTasteAdapter adapter;
  private final int              position;

  private FreeTasteClickListener(FreeTasteAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View p0) {
    adapter.onItemClick(position, p0);
  }

  public static View.OnClickListener create(FreeTasteAdapter adapter, int position) {
    return new FreeTasteClickListener(adapter, position);
  }
}
