/*
 * Captures an address adapter, the parent ViewGroup and a row position. Each call forwards all
 * three to openEditAddress, so that method gets the list's parent view along with the chosen row.
 */
package com.nornerel.well.view.adapter;

import android.view.ViewGroup;

import rx.functions.Action1;

final class CheckAddressGroupAction implements Action1 {

  private final CheckAddressAdapter adapter;
  private final ViewGroup           parent;
  private final int                 position;

  private CheckAddressGroupAction(CheckAddressAdapter adapter, ViewGroup parent, int position) {
    this.adapter = adapter;
    this.parent = parent;
    this.position = position;
  }

  @Override public void call(Object aVoid) {
    adapter.openEditAddress(parent, position, (Void) aVoid);
  }

  public static Action1 create(CheckAddressAdapter adapter, ViewGroup parent, int position) {
    return new CheckAddressGroupAction(adapter, parent, position);
  }
}
