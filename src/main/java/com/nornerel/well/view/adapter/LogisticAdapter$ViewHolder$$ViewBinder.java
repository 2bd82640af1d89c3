/*
 * Assigns the time, station and image views of a LogisticAdapter row to the holder's fields
 * through the ButterKnife finder. It fails with the quoted field name when an id is missing, and
 * unbind sets all three fields back to null.
 */
package com.nornerel.well.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class LogisticAdapter$ViewHolder$$ViewBinder<T extends LogisticAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.station, "field 'station'");
    target.station = finder.castView(view, R.id.station, "field 'station'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.time = null;
    target.station = null;
    target.image = null;
  }
}
