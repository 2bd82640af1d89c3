/*
 * Binds the five views of the counter dialog to the fields of a CommenDialog, and sends every
 * click on them to its onClick. bind and unbind are used as a pair: ButterKnife.bind in the
 * dialog's onCreateView reaches bind, and ButterKnife.unbind in onDestroyView reaches unbind. The
 * dialog's fields are filled only between those two calls.
 */
package com.nornerel.well.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class CommenDialog$$ViewBinder<T extends CommenDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view goes through the same three steps: look it up by id in source, cast it into the
     * matching field, then attach a click listener. findRequiredView fails with the given
     * description if the layout lacks that id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.minus, "field 'minus' and method 'onClick'");
        target.minus = finder.castView(view, R.id.minus, "field 'minus'");
        // DebouncingOnClickListener merges rapid repeated clicks into one, so a double tap on plus
        // adds only one step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.number, "field 'number' and method 'onClick'");
        target.number = finder.castView(view, R.id.number, "field 'number'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.plus, "field 'plus' and method 'onClick'");
        target.plus = finder.castView(view, R.id.plus, "field 'plus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
        target.sure = finder.castView(view, R.id.sure, "field 'sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clearing the fields means the dialog keeps no views after its view is destroyed, so any use
     * of them after onDestroyView is a null access.
     */
    @Override public void unbind(T target) {
        target.minus = null;
        target.number = null;
        target.plus = null;
        target.cancel = null;
        target.sure = null;
    }
}
