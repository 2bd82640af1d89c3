/*
 * Shows the user's addresses in a ListView with name, phone, address, a default checkbox and an
 * edit link. defaultStates holds each row's default flag by position. It is seeded from the beans
 * and then kept up to date by the adapter. Ticking a row asks the server to make that address the
 * default; any reply other than -1 clears every flag and sets the tapped one. Unticking is
 * refused, so the current default stays checked. deleteAddress removes a row once the server
 * answers and shifts the flags to match.
 */
package com.nornerel.well.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.AddressBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.mine.EditAddressActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;

public class AddressAdapter extends BaseAdapter {

    Context context;
    private final List<AddressBean> addresses;
    /**
     * Keys 0..n-1 match list positions; getView unboxes the entry, so every shown position needs
     * one.
     */
    SparseArray<Boolean> defaultStates = new SparseArray<>();

    public AddressAdapter(Context context, List<AddressBean> addresses) {
        this.context = context;
        this.addresses = addresses;
        for (int i = 0; i < this.addresses.size(); i++) {
            // An is_default of "1" seeds true, and any other value seeds false.
            defaultStates.append(i, this.addresses.get(i).getIs_default().equals("1"));
        }
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are reused: a new row gets inflated and tagged with its holder, and a recycled row
        // gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.name.setText(addresses.get(position).getConsignee());
        holder.address.setText(addresses.get(position).getAddr());
        holder.phone.setText(addresses.get(position).getMobile());
        // Taken from defaultStates, not from the view, because a recycled checkbox still shows its
        // previous row's state.
        holder.isdefault.setChecked(defaultStates.get(position));
        final ViewHolder itemHolder = holder;

        //checkbox事件监听
        holder.isdefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A CheckBox toggles before its click listener runs, so checked here means this
                // tap has just ticked the row.
                if (itemHolder.isdefault.isChecked()) {
                    RemoteData.setDefaultAddress(addresses.get(position).getAddress_id(),
                            UserData.getUser_id())
                            .subscribe(new Observer() {
                                @Override
                                public void onNext(Object o) {
                                    handleResult((BaseBean) o);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The default did not change, so the tapped row (not the
                                    // default, or the tap would have unchecked it) shows unchecked.
                                    ToastUtil.show(e.getMessage());
                                    defaultStates.put(position, false);
                                    notifyDataSetChanged();
                                }

                                private void handleResult(BaseBean data) {
                                    // Any status other than -1 counts as success.
                                    if (data.getStatus() != -1) {
                                        for (int i = 0; i < defaultStates.size(); i++) {
                                            defaultStates.put(i, false);
                                        }
                                        // isChecked is true on this path, so after the reply only
                                        // the tapped row is marked as default.
                                        defaultStates.put(position, itemHolder.isdefault.isChecked());
                                        notifyDataSetChanged();
                                    } else {
                                        ToastUtil.show(data.getMsg());
                                        // On -1 the server's message is shown, and the row is
                                        // recorded as unchecked, the opposite of the tapped state.
                                        defaultStates.put(position, !itemHolder.isdefault.isChecked());
                                    }
                                }
                            });
                } else {
                    // The tap has just unticked the current default, so it is ticked again.
                    itemHolder.isdefault.setChecked(true);
                    ToastUtil.show("亲,至少有一个默认地址啊!");
                }
            }
        });

        // throttleFirst passes the first tap and drops taps within the next 500 ms, so only one
        // edit page opens.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.edit)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> openEditPage(position, aVoid));

        return convertView;
    }

    private void openEditPage(int position, Void aVoid) {
        // Casting the context to Activity means the adapter must be built with an Activity
        // context.
        EditAddressActivity.start((Activity) context, addresses.get(position));
    }

    /**
     * position must be the current index of address_id in the list; after a status other than -1,
     * that index is removed.
     */
    public void deleteAddress(String address_id, final int position) {
        RemoteData.del_address(address_id,
                UserData.getUser_id())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    private void handleResult(BaseBean data) {
                        if (data.getStatus() != -1) {
                            // defaultStates shifts up with the list, so its flags stay with their rows.
                            addresses.remove(position);
                            // Example: 4 rows, delete position 1; flags at 2 and 3 move to 1 and
                            // 2, and key 3 keeps a stale value beyond the new size of 3.
                            for (int i = position; i < addresses.size(); i++) {
                                defaultStates.put(i, defaultStates.get(i + 1));
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    //优化item的视图组件：使用ViewHolder
    static class ViewHolder {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.isdefault)
        CheckBox isdefault;
        @Bind(R.id.edit)
        TextView edit;

        ViewHolder(View view) {
            // Binds the annotated fields against this row view.
            ButterKnife.bind(this, view);
        }
    }
}
