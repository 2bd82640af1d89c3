/*
 * Fills the five view fields of a ConmmentAdapter row holder: avatar, name, content, image
 * container and time. It finds each required id in the source through the Finder and casts the
 * view to the field's type. A missing view fails with the quoted field name, and unbind nulls all
 * five fields again.
 */
package com.nornerel.well.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nornerel.well.R;

public class ConmmentAdapter$ViewHolder$$ViewBinder<T extends ConmmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_userimg, "field 'evaluateUserimg'");
    target.evaluateUserimg = finder.castView(view, R.id.evaluate_userimg, "field 'evaluateUserimg'");
    view = finder.findRequiredView(source, R.id.evaluate_name, "field 'evaluateName'");
    target.evaluateName = finder.castView(view, R.id.evaluate_name, "field 'evaluateName'");
    view = finder.findRequiredView(source, R.id.evaluate_content, "field 'evaluateContent'");
    target.evaluateContent = finder.castView(view, R.id.evaluate_content, "field 'evaluateContent'");
    // The view under this id is cast to the holder's LinearLayout field, so the layout must use a
    // compatible view here.
    view = finder.findRequiredView(source, R.id.evaluate_imgs, "field 'evaluateImgs'");
    target.evaluateImgs = finder.castView(view, R.id.evaluate_imgs, "field 'evaluateImgs'");
    view = finder.findRequiredView(source, R.id.evaluate_time, "field 'evaluateTime'");
    target.evaluateTime = finder.castView(view, R.id.evaluate_time, "field 'evaluateTime'");
  }

  @Override public void unbind(T target) {
    target.evaluateUserimg = null;
    target.evaluateName = null;
    target.evaluateContent = null;
    target.evaluateImgs = null;
    target.evaluateTime = null;
  }
}
