/*
 * Lists delivery addresses, marking the default one and offering an edit button and a clickable
 * row. A row click passes that row's AddressBean to onAddressSelected, which subclasses implement.
 * The edit button opens EditAddressActivity for the same address. Default flags are read once,
 * when the adapter is built, from each address's is_default value.
 */
package com.nornerel.well.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.AddressBean;
import com.nornerel.well.view.mine.EditAddressActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class CheckAddressAdapter extends BaseAdapter {

  private final List<AddressBean> addresses;
  Context context;

  /**
   * One flag per position. It is filled only in the constructor, so later changes to an address's
   * default value do not appear here.
   */
  SparseArray<Boolean> defaultFlags = new SparseArray<>();

  public CheckAddressAdapter(Context context, List<AddressBean> addresses) {
    this.context = context;
    this.addresses = addresses;
    for (int i = 0; i < this.addresses.size(); i++) {
      // Only is_default equal to "1" marks a row as default. Any other value counts as not
      // default.
      defaultFlags.append(i, addresses.get(i).getIs_default().equals("1") ? true : false);
    }
  }

  @Override public int getCount() {
    return addresses.size();
  }

  @Override public Object getItem(int i) {
    return null;
  }

  @Override public long getItemId(int i) {
    return i;
  }

  @Override public View getView(final int i, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_check_address, viewGroup, false);
      viewHolder = new ViewHolder(view);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
    viewHolder.name.setText(addresses.get(i).getConsignee());
    viewHolder.address.setText(addresses.get(i).getAddress());
    viewHolder.phone.setText(addresses.get(i).getMobile());
    // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not they are
    // the default.
    if (defaultFlags.get(i)) {
      viewHolder.isdefault.setVisibility(View.VISIBLE);
    } else {
      viewHolder.isdefault.setVisibility(View.INVISIBLE);
    }
    // Both clicks pass the first tap and ignore further taps for 500 ms, so a double tap opens
    // only one edit screen or makes only one selection.
    com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.edit).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> openEditAddress(viewGroup, i, aVoid));
    com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.rl_address).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> onAddressClick(i, aVoid));
    return view;
  }

  final void openEditAddress(ViewGroup viewGroup, int i, Void aVoid) {
    // The parent view's context is cast to Activity, so the list must be hosted in an activity
    // context.
    EditAddressActivity.start((Activity) viewGroup.getContext(), addresses.get(i));
  }

  final void onAddressClick(int i, Void aVoid) {
    onAddressSelected(addresses.get(i));
  }

  /**
   * Receives the tapped address, and the subclass decides what selecting it does.
   */
  public abstract void onAddressSelected(AddressBean bean);

  static class ViewHolder {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.rl_address)
    RelativeLayout rl_address;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.isdefault)
    TextView isdefault;
    @Bind(R.id.edit)
    TextView edit;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
