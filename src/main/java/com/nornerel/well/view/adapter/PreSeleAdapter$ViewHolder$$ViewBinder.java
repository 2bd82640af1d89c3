/*
 * Looks up the seven views of a pre-sale goods row, stores them in PreSeleAdapter.ViewHolder
 * fields and clears them again in unbind. Each field uses the same lookup-then-cast pair, so the
 * view type in the layout must match the field's declared type or the cast fails.
 */
package com.nornerel.well.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class PreSeleAdapter$ViewHolder$$ViewBinder<T extends PreSeleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail at bind time instead of leaving the field null; the
    // quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg'");
    target.rlImg = finder.castView(view, R.id.rl_img, "field 'rlImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.sort_item, "field 'sortItem'");
    target.sortItem = finder.castView(view, R.id.sort_item, "field 'sortItem'");
  }

  /**
   * Nulls exactly the fields bind assigned, dropping the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.rlImg = null;
    target.goodsName = null;
    target.llName = null;
    target.goodPrice = null;
    target.description = null;
    target.sortItem = null;
  }
}
