/*
 * Attaches MainActivity's tab bar to its layout: bind finds each required view by id in the
 * source, casts it to the field's type and assigns the radio group, the cart badge text and the
 * five tab buttons. No click listeners are set here; tab changes go through the listener the
 * activity puts on the radio group. unbind nulls every field bind set.
 */
package com.nornerel.well.view.main;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if activity_main lacks the id, so all seven
    // views must be present.
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.cart_count, "field 'cartCount'");
    target.cartCount = finder.castView(view, R.id.cart_count, "field 'cartCount'");
    view = finder.findRequiredView(source, R.id.recommend, "field 'recommend'");
    target.recommend = finder.castView(view, R.id.recommend, "field 'recommend'");
    view = finder.findRequiredView(source, R.id.active, "field 'active'");
    target.active = finder.castView(view, R.id.active, "field 'active'");
    view = finder.findRequiredView(source, R.id.precell, "field 'precell'");
    target.precell = finder.castView(view, R.id.precell, "field 'precell'");
    view = finder.findRequiredView(source, R.id.cart, "field 'cart'");
    target.cart = finder.castView(view, R.id.cart, "field 'cart'");
    view = finder.findRequiredView(source, R.id.mine, "field 'mine'");
    target.mine = finder.castView(view, R.id.mine, "field 'mine'");
  }

  @Override public void unbind(T target) {
    target.radiogroup = null;
    target.cartCount = null;
    target.recommend = null;
    target.active = null;
    target.precell = null;
    target.cart = null;
    target.mine = null;
  }
}
