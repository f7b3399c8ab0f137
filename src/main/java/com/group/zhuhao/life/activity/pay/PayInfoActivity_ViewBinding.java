/*
 * Binds PayInfoActivity's seven views from the window and routes clicks on the back area and the
 * pay button to onViewClicked(View). unbind nulls every field, detaches both listeners, and throws
 * if it is called again.
 */
package com.group.zhuhao.life.activity.pay;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class PayInfoActivity_ViewBinding implements Unbinder {
  private PayInfoActivity target;

  /**
   * The views carrying listeners are kept only so unbind can detach them.
   */
  private View layoutTitleLeftView;

  private View btnPayView;

  public PayInfoActivity_ViewBinding(PayInfoActivity target) {
    // Uses the decor view, so all ids are looked up across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PayInfoActivity_ViewBinding(final PayInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_info_title, "field 'tvPayInfoTitle'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.lvPayinfo = Utils.findRequiredViewAsType(source, R.id.lv_payinfo, "field 'lvPayinfo'", ListView.class);
    target.tvMoneyBottom = Utils.findRequiredViewAsType(source, R.id.tv_money_bottom, "field 'tvMoneyBottom'", TextView.class);
    // The pay bar must be a RelativeLayout in the layout, or the typed lookup throws.
    target.layoutPayBottom = Utils.findRequiredViewAsType(source, R.id.layout_pay_bottom, "field 'layoutPayBottom'", RelativeLayout.class);
    // The field is called tvPayYh but is bound to the id tv_pay_money_yh. The quoted error text
    // uses the field name.
    target.tvPayYh = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_yh, "field 'tvPayYh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the View overload, not the no-argument onViewClicked, so the back tap goes through
        // onBackPressed and its result handling.
        target.onViewClicked(p0);
      }
    });
    // The pay button is not stored in any activity field; its listener is the only link to it.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    // The debouncing listener ignores a second quick tap, so startActivityForResult is not sent
    // twice for one bill.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayInfoActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPayInfoTitle = null;
    target.tvPayMoney = null;
    target.lvPayinfo = null;
    target.tvMoneyBottom = null;
    target.layoutPayBottom = null;
    target.tvPayYh = null;

    // Detaching both listeners lets the activity be collected even if these views outlive it.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
