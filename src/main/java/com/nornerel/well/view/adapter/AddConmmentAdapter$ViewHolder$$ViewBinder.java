/*
 * Binds one comment row's goods image, goods name, submit button, rating bar and comment field
 * onto the holder's fields. Each lookup throws if its id is missing from the row view, and each
 * cast is type-checked. unbind nulls all five fields. No listeners are set here; the adapter wires
 * the rating bar, text field and button when it binds each row.
 */
package com.nornerel.well.view.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.nornerel.well.R;

public class AddConmmentAdapter$ViewHolder$$ViewBinder<T extends com.nornerel.well.view.adapter.AddConmmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.comment_btn, "field 'comment_btn'");
    target.comment_btn = finder.castView(view, R.id.comment_btn, "field 'comment_btn'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
  }

  @Override
  public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
    target.comment_btn = null;
    target.ratingbar = null;
    target.comment = null;
  }
}
