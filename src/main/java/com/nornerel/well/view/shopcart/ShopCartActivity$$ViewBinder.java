/*
 * Wires the shop cart activity's layout views into its fields and routes taps on three of them to
 * its single onClick handler. bind looks up each view by id in the given source, casts it to the
 * field's declared type and stores it on the target. The back button, the check-all box and the
 * order button also get a click listener, and onClick tells them apart by view id. unbind sets the
 * same nine fields back to null.
 */
package com.nornerel.well.view.shopcart;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;
import com.nornerel.well.widget.swipelistview.SwipeMenuListView;

public class ShopCartActivity$$ViewBinder<T extends ShopCartActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout and quotes the
        // description string, so a renamed id fails here at bind time rather than later as a null
        // field.
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener ignores a repeat tap that comes before the previous one has been
        // handled, then hands the tapped view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
        target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
        view = finder.findRequiredView(source, R.id.swipelistview, "field 'swipelistview'");
        target.swipelistview = finder.castView(view, R.id.swipelistview, "field 'swipelistview'");
        view = finder.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
        target.emptyview = finder.castView(view, R.id.emptyview, "field 'emptyview'");
        // The description names both the field and the onClick method because this view feeds
        // both.
        view = finder.findRequiredView(source, R.id.cb_checkall, "field 'cbCheckall' and method 'onClick'");
        target.cbCheckall = finder.castView(view, R.id.cb_checkall, "field 'cbCheckall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.all_price, "field 'allPrice'");
        target.allPrice = finder.castView(view, R.id.all_price, "field 'allPrice'");
        view = finder.findRequiredView(source, R.id.order, "field 'order' and method 'onClick'");
        target.order = finder.castView(view, R.id.order, "field 'order'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_bottom, "field 'rvBottom'");
        target.rvBottom = finder.castView(view, R.id.rv_bottom, "field 'rvBottom'");
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.textTitle = null;
        target.back = null;
        target.rightImg = null;
        target.swipelistview = null;
        target.emptyview = null;
        target.cbCheckall = null;
        target.allPrice = null;
        target.order = null;
        target.rvBottom = null;
    }
}
