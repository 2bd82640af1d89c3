/*
 * Wires PaypageActivity's views. bind looks up each view by id in source, casts it to its field's
 * type and stores it in target. For back, alipay, wechat and bankunion it also installs a click
 * listener that forwards to target.onClick. Every lookup is required, so the layout must contain
 * all ten ids; the quoted text names the field in the error ButterKnife raises when one is
 * missing. unbind clears the same ten fields.
 */
package com.nornerel.well.view.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

public class PaypageActivity$$ViewBinder<T extends PaypageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for each lookup. Each clickable view gets its listener from that
   * reference right after the cast, so the field and the listener refer to the same view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_pay, "field 'total_pay'");
    target.total_pay = finder.castView(view, R.id.total_pay, "field 'total_pay'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.order_sn, "field 'Tv_ordersn'");
    target.Tv_ordersn = finder.castView(view, R.id.order_sn, "field 'Tv_ordersn'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a repeat click that arrives right after one it has passed
    // on, so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onClick'");
    target.alipay = finder.castView(view, R.id.alipay, "field 'alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bankunion, "field 'bankunion' and method 'onClick'");
    target.bankunion = finder.castView(view, R.id.bankunion, "field 'bankunion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_timeleft, "field 'tvTimeleft'");
    target.tvTimeleft = finder.castView(view, R.id.tv_timeleft, "field 'tvTimeleft'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
  }

  /**
   * Nulling the fields lets the views be collected with the layout; target must not use them after
   * this.
   */
  @Override public void unbind(T target) {
    target.total_pay = null;
    target.textTitle = null;
    target.Tv_ordersn = null;
    target.back = null;
    target.rightImg = null;
    target.alipay = null;
    target.wechat = null;
    target.bankunion = null;
    target.tvTimeleft = null;
    target.tvEndtime = null;
  }
}
