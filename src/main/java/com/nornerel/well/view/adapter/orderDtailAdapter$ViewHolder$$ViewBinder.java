/*
 * Connects an order-goods row holder to its layout. bind looks up each required view by id in
 * source, casts it to the holder field's type and stores it. unbind clears the same six fields, so
 * the holder no longer refers to the row's views.
 */
package com.nornerel.well.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class orderDtailAdapter$ViewHolder$$ViewBinder<T extends orderDtailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, reporting the quoted field description, when an id is missing from
    // the layout. Every listed id must therefore exist in the row.
    view = finder.findRequiredView(source, R.id.rv_order_item, "field 'rv_order_item'");
    target.rv_order_item = finder.castView(view, R.id.rv_order_item, "field 'rv_order_item'");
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

  @Override public void unbind(T target) {
    target.rv_order_item = null;
    target.img = null;
    target.goodsName = null;
    target.goodsScale = null;
    target.goodsNum = null;
    target.goodsPrice = null;
  }
}
