/*
 * Generated ButterKnife binder for MineFragment. bind looks up fifteen views in the given source
 * and stores each one in the fragment's matching field. It also attaches a click listener to each
 * view that forwards the tap to the fragment's single onClick(View), which switches on the view
 * id. unbind nulls the same fifteen fields. ButterKnife.bind(this, view) in
 * MineFragment.onCreateView finds this class by its name, and ButterKnife.unbind in onDestroyView
 * reaches unbind. Any field or id change in the fragment has to be matched here.
 */
package com.nornerel.well.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

/**
 * T lets the binder serve MineFragment subclasses. The fields are assigned on target directly, so
 * they cannot be private.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block finds the view, casts and stores it, then
    // hooks the listener, so a missing id or a wrong widget type fails bind before later views are
    // touched.
    View view;
    // findRequiredView throws when the id is absent from source. The quoted text only names the
    // field and method in that exception's message.
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onClick'");
    // castView casts to the field's declared type, TextView here, and reports a mismatch using the
    // same description.
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    // DebouncingOnClickListener drops repeat taps that land before its re-enable runs on the main
    // thread, so a quick double tap on a row does not launch its action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The listener keeps the
        // fragment reachable for as long as the view holds the listener.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settting, "field 'settting' and method 'onClick'");
    target.settting = finder.castView(view, R.id.settting, "field 'settting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waitpay, "field 'waitpay' and method 'onClick'");
    target.waitpay = finder.castView(view, R.id.waitpay, "field 'waitpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waitsend, "field 'waitsend' and method 'onClick'");
    target.waitsend = finder.castView(view, R.id.waitsend, "field 'waitsend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waitreceive, "field 'waitreceive' and method 'onClick'");
    target.waitreceive = finder.castView(view, R.id.waitreceive, "field 'waitreceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waitassess, "field 'waitassess' and method 'onClick'");
    target.waitassess = finder.castView(view, R.id.waitassess, "field 'waitassess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manageaddress, "field 'manageaddress' and method 'onClick'");
    target.manageaddress = finder.castView(view, R.id.manageaddress, "field 'manageaddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mycollect, "field 'mycollect' and method 'onClick'");
    target.mycollect = finder.castView(view, R.id.mycollect, "field 'mycollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.onlineserviece, "field 'onlineserviece' and method 'onClick'");
    target.onlineserviece = finder.castView(view, R.id.onlineserviece, "field 'onlineserviece'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.helpcenter, "field 'helpcenter' and method 'onClick'");
    target.helpcenter = finder.castView(view, R.id.helpcenter, "field 'helpcenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.allorder, "field 'allorder' and method 'onClick'");
    target.allorder = finder.castView(view, R.id.allorder, "field 'allorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mycoupon, "field 'mycoupon' and method 'onClick'");
    target.mycoupon = finder.castView(view, R.id.mycoupon, "field 'mycoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar image gets the same forwarding listener; onClick sends it to the same user-info
    // screen as nickname.
    view = finder.findRequiredView(source, R.id.roundimg, "field 'roundimg' and method 'onClick'");
    target.roundimg = finder.castView(view, R.id.roundimg, "field 'roundimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id service_phone maps to the field servicePhone, the one place where id and field name
    // differ in form.
    view = finder.findRequiredView(source, R.id.service_phone, "field 'servicePhone' and method 'onClick'");
    target.servicePhone = finder.castView(view, R.id.service_phone, "field 'servicePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The listeners stay on the views, which are discarded with
    // the fragment's view.
    target.nickname = null;
    target.settting = null;
    target.waitpay = null;
    target.waitsend = null;
    target.waitreceive = null;
    target.waitassess = null;
    target.manageaddress = null;
    target.mycollect = null;
    target.onlineserviece = null;
    target.helpcenter = null;
    target.exit = null;
    target.allorder = null;
    target.mycoupon = null;
    target.roundimg = null;
    target.servicePhone = null;
  }
}
