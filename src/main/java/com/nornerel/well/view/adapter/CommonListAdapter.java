/*
 * Base list adapter that holds the row data, layout resource and inflater, and leaves only per-row
 * binding to subclasses. getView gets a holder from BaseViewHolder.get using the row's position
 * and layout. It then passes that holder and the row's item to bindView, and returns the holder's
 * item view.
 */
package com.nornerel.well.view.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nornerel.well.view.base.BaseViewHolder;

import java.util.List;

import org.json.JSONArray;

/**
 * 抽取adapter
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected int layoutRes;
    protected LayoutInflater inflater;
    protected Context context;
    protected JSONArray jsonItems;

    public CommonListAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        this.items = items;
        this.layoutRes = layoutRes;
        inflater = LayoutInflater.from(this.context);
    }

    public CommonListAdapter(FragmentActivity context, JSONArray jsonItems, int layoutRes) {
        this.context = context;
        this.jsonItems = jsonItems;
        this.layoutRes = layoutRes;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // getCount and getItem read items directly, so the list shows one row per element of
        // items.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = BaseViewHolder.get(context, position, layoutRes, parent, convertView);
        bindView(holder, getItem(position));
        return holder.getItemView();
    }

    /**
     * Subclasses fill the holder's views from item. This runs on every getView call, including for
     * recycled rows.
     */
    public abstract void bindView(BaseViewHolder holder, T item);
}
