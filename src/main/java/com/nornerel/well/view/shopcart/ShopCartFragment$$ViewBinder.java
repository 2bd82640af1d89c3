/*
 * Binds the cart fragment's seven views by id and hooks the check-all box, the price label and the
 * order button to the fragment's onClick. Each required lookup fails at bind time, quoting the
 * field description, when the layout lacks the id. unbind sets the same seven fields to null, and
 * ShopCartFragment triggers it from onDestroyView through ButterKnife.unbind.
 */
package com.nornerel.well.view.shopcart;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;
import com.nornerel.well.widget.swipelistview.SwipeMenuListView;

public class ShopCartFragment$$ViewBinder<T extends ShopCartFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cb_checkall, "field 'cbCheckall' and method 'onClick'");
        target.cbCheckall = finder.castView(view, R.id.cb_checkall, "field 'cbCheckall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The price label gets a listener too, but the fragment's onClick has no case for its id,
        // so a tap there changes nothing.
        view = finder.findRequiredView(source, R.id.all_price, "field 'textPrice' and method 'onClick'");
        target.textPrice = finder.castView(view, R.id.all_price, "field 'textPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.order, "field 'order' and method 'onClick'");
        target.order = finder.castView(view, R.id.order, "field 'order'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Lookup failures name the field as tv_title, matching the fragment's field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.swipelistview, "field 'swipelistview'");
        target.swipelistview = finder.castView(view, R.id.swipelistview, "field 'swipelistview'");
        view = finder.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
        target.emptyview = finder.castView(view, R.id.emptyview, "field 'emptyview'");
        view = finder.findRequiredView(source, R.id.rv_bottom, "field 'rvBottom'");
        target.rvBottom = finder.castView(view, R.id.rv_bottom, "field 'rvBottom'");
    }

    /**
     * Clears only the references; listeners stay on the views, which are discarded with the
     * fragment's view.
     */
    @Override public void unbind(T target) {
        target.cbCheckall = null;
        target.textPrice = null;
        target.order = null;
        target.tv_title = null;
        target.swipelistview = null;
        target.emptyview = null;
        target.rvBottom = null;
    }
}
