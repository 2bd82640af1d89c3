/*
 * Captures an address adapter and a row position so that each call reports a click on that row to
 * onAddressClick.
 */
package com.nornerel.well.view.adapter;

import rx.functions.Action1;

final class CheckAddressAction implements Action1 {

  private final CheckAddressAdapter adapter;
  private final int                 position;

  private CheckAddressAction(CheckAddressAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void call(Object aVoid) {
    // Only a null argument passes the Void cast.
    adapter.onAddressClick(position, (Void) aVoid);
  }

  public static Action1 create(CheckAddressAdapter adapter, int position) {
    return new CheckAddressAction(adapter, position);
  }
}
