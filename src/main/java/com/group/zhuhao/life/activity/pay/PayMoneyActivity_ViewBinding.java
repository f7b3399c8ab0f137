/*
 * Looks up PayMoneyActivity's title and amount views under a root view and attaches debouncing
 * click listeners to the back layout and the pay button, both forwarding to one onViewClicked that
 * tells them apart by id. It keeps the two clicked views so unbind can detach their listeners and
 * clear the activity's view fields.
 */
package com.group.zhuhao.life.activity.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

/**
 * Binds PayMoneyActivity's title and amount and routes the back and pay clicks to onViewClicked.
 */
public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  private View layoutTitleLeftView;

  private View btnPayView;

  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // name appears in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    // The debouncing listener filters rapid repeat taps before forwarding, so a quick double tap
    // on pay does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayMoneyActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPayMoney = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
