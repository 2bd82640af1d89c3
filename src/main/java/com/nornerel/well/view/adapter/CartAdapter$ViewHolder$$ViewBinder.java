/*
 * Fills and clears the nine view fields of the cart row holder. bind finds each view in the source
 * by its resource id and casts it to the field's declared type. unbind sets the same nine fields
 * back to null.
 */
package com.nornerel.well.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class CartAdapter$ViewHolder$$ViewBinder<T extends CartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row layout, and the quoted text names
    // the field in that error. Each id must therefore exist in the row layout that is inflated.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    // castView converts the found view to the field's type, so a layout whose widget class differs
    // from the declared field type fails at this point.
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.is_active, "field 'isActive'");
    target.isActive = finder.castView(view, R.id.is_active, "field 'isActive'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.attributes, "field 'attributes'");
    target.attributes = finder.castView(view, R.id.attributes, "field 'attributes'");
    view = finder.findRequiredView(source, R.id.minus, "field 'minus'");
    target.minus = finder.castView(view, R.id.minus, "field 'minus'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.plus, "field 'plus'");
    target.plus = finder.castView(view, R.id.plus, "field 'plus'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
  }

  /**
   * Clearing every field means the holder no longer refers to the row's views once it has been
   * unbound.
   */
  @Override public void unbind(T target) {
    target.checkbox = null;
    target.goodsImg = null;
    target.isActive = null;
    target.goodsName = null;
    target.attributes = null;
    target.minus = null;
    target.number = null;
    target.plus = null;
    target.goodPrice = null;
  }
}
