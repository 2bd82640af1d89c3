/*
 * Binds the views of one order line item to OrderItomAdapter.ViewHolder fields. bind looks up each
 * id in the source and casts the view to the field's type. unbind clears the same six fields so
 * the holder no longer references those views.
 */
package com.nornerel.well.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class OrderItomAdapter$ViewHolder$$ViewBinder<T extends OrderItomAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.rv_order_item, "field 'rv_order_item'");
    target.rv_order_item = finder.castView(view, R.id.rv_order_item, "field 'rv_order_item'");
    view = finder.findRequiredView(source, R.id.goods_scale, "field 'goodsScale'");
    target.goodsScale = finder.castView(view, R.id.goods_scale, "field 'goodsScale'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
  }

  /**
   * Clears every field set in bind, so a field added to one method needs the matching line in the
   * other.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.goodsName = null;
    target.rv_order_item = null;
    target.goodsScale = null;
    target.goodsNum = null;
    target.goodsPrice = null;
  }
}
