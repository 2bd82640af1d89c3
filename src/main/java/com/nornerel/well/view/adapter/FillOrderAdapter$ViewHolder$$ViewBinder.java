/*
 * Fills the five view fields of a FillOrderAdapter row holder. Each required id is found in the
 * source through the Finder and cast to the field's type: an ImageView for the picture and
 * TextViews for name, spec, quantity and price. An absent view fails with the quoted field name.
 */
package com.nornerel.well.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class FillOrderAdapter$ViewHolder$$ViewBinder<T extends FillOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_scale, "field 'goodsScale'");
    target.goodsScale = finder.castView(view, R.id.goods_scale, "field 'goodsScale'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
  }

  /**
   * Clears every field bind filled, so the holder drops its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.goodsName = null;
    target.goodsScale = null;
    target.goodsNum = null;
    target.goodsPrice = null;
  }
}
