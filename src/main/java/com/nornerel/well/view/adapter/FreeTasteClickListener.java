package com.nornerel.well.view.adapter;

import android.view.View;

/**
 * A plain click listener, not an Rx action, so the clicked View itself reaches the adapter.
 */
final class FreeTasteClickListener implements View.OnClickListener {

  private final FreeTasteAdapter adapter;
  private final int              createCopy;

  private FreeTasteClickListener(FreeTasteAdapter adapter, int createCopy) {
    this.adapter = adapter;
    this.createCopy = createCopy;
  }

  @Override public void onClick(View p0) {
    adapter.onItemClick(createCopy, p0);
  }

  public static View.OnClickListener create(FreeTasteAdapter adapter, int createCopy) {
    return new FreeTasteClickListener(adapter, createCopy);
  }
}
