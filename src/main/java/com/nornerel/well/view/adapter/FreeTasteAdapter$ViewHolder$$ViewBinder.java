/*
 * Connects each field of a FreeTasteAdapter row holder to the matching view inside the row layout,
 * and clears those fields again afterwards. bind looks up every id in the source view through the
 * ButterKnife finder, which fails with the quoted field description when a view is absent, then
 * casts the view to the field's declared type. unbind nulls the same eight fields so the holder no
 * longer references the row's views.
 */
package com.nornerel.well.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class FreeTasteAdapter$ViewHolder$$ViewBinder<T extends FreeTasteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field takes two calls in this order: the lookup reports a missing id, and the cast then
    // reports a view whose class does not match the field's type.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tastenum, "field 'tastenum'");
    target.tastenum = finder.castView(view, R.id.tastenum, "field 'tastenum'");
    view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg'");
    target.rlImg = finder.castView(view, R.id.rl_img, "field 'rlImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.goods_freight, "field 'goods_freight'");
    target.goods_freight = finder.castView(view, R.id.goods_freight, "field 'goods_freight'");
    view = finder.findRequiredView(source, R.id.free_taste, "field 'freeTaste'");
    target.freeTaste = finder.castView(view, R.id.free_taste, "field 'freeTaste'");
    view = finder.findRequiredView(source, R.id.sort_item, "field 'sortItem'");
    target.sortItem = finder.castView(view, R.id.sort_item, "field 'sortItem'");
  }

  /**
   * This must list the same fields as bind, so that no view reference set there outlives an
   * unbind.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.tastenum = null;
    target.rlImg = null;
    target.goodsName = null;
    target.llName = null;
    target.goods_freight = null;
    target.freeTaste = null;
    target.sortItem = null;
  }
}
