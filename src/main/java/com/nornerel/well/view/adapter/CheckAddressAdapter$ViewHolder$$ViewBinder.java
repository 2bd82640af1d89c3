/*
 * Fills and clears the six view fields of the address row holder. bind finds each view by its
 * resource id in the source and casts it to the field's type, and unbind sets the same six fields
 * back to null.
 */
package com.nornerel.well.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class CheckAddressAdapter$ViewHolder$$ViewBinder<T extends CheckAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
    // rl_address is cast to a RelativeLayout, so the layout's view with this id must be one.
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.isdefault, "field 'isdefault'");
    target.isdefault = finder.castView(view, R.id.isdefault, "field 'isdefault'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  /**
   * Clearing every field means the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.rl_address = null;
    target.phone = null;
    target.address = null;
    target.isdefault = null;
    target.edit = null;
  }
}
