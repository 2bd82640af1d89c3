/*
 * Binds one address row's name, phone and address text views, its default-address checkbox and its
 * edit link onto the holder's fields. Each lookup throws if its id is missing, and each cast is
 * type-checked. unbind nulls all five fields. No listeners are set here; AddressAdapter wires the
 * checkbox and the edit link each time it shows a row.
 */
package com.nornerel.well.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends com.nornerel.well.view.adapter.AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.isdefault, "field 'isdefault'");
    target.isdefault = finder.castView(view, R.id.isdefault, "field 'isdefault'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.address = null;
    target.isdefault = null;
    target.edit = null;
  }
}
