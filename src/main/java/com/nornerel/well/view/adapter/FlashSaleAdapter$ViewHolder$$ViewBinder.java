/*
 * Fills the seven view fields of a FlashSaleAdapter row holder. It finds each required id in the
 * source through the Finder and casts it to the field's type, failing with the quoted field name
 * if a view is absent. unbind nulls the same seven fields.
 */
package com.nornerel.well.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class FlashSaleAdapter$ViewHolder$$ViewBinder<T extends FlashSaleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.flash_time, "field 'flashTime'");
    target.flashTime = finder.castView(view, R.id.flash_time, "field 'flashTime'");
    view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg'");
    target.rlImg = finder.castView(view, R.id.rl_img, "field 'rlImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    // flash_sale goes into a TextView field whose background the adapter switches to mark a
    // running or ended sale.
    view = finder.findRequiredView(source, R.id.flash_sale, "field 'flashSale'");
    target.flashSale = finder.castView(view, R.id.flash_sale, "field 'flashSale'");
    // sort_item is the row container whose clicks the adapter throttles, and which it makes
    // unclickable once a sale ends.
    view = finder.findRequiredView(source, R.id.sort_item, "field 'sortItem'");
    target.sortItem = finder.castView(view, R.id.sort_item, "field 'sortItem'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.flashTime = null;
    target.rlImg = null;
    target.goodsName = null;
    target.llName = null;
    target.flashSale = null;
    target.sortItem = null;
  }
}
