/*
 * Connects a ChargeActivity to its layout. The constructor finds nine required views and assigns
 * them to the activity's fields. It then puts debounced click listeners on the title's left area,
 * the title's right area and the confirm button, and all three forward to onViewClicked. unbind
 * clears those fields and removes the listeners, and it may be called only once.
 */
package com.group.zhuhao.life.activity.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.MyGridView;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  /**
   * The three click sources are kept in fields only so that unbind can detach their listeners.
   */
  private View view7f090636;

  private View view7f090630;

  private View view7f0905c2;

  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // Searches from the window's decor view, so setContentView must have run first. Every lookup
    // is required and throws if its id is missing from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutNone = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layoutNone'", RelativeLayout.class);
    target.gvChargeMenu = Utils.findRequiredViewAsType(source, R.id.gv_charge_menu, "field 'gvChargeMenu'", MyGridView.class);
    target.gvVisitorMachine = Utils.findRequiredViewAsType(source, R.id.gv_visitor_machine, "field 'gvVisitorMachine'", MyGridView.class);
    target.gvVisitorInt = Utils.findRequiredViewAsType(source, R.id.gv_visitor_int, "field 'gvVisitorInt'", MyGridView.class);
    target.tvDzs = Utils.findRequiredViewAsType(source, R.id.tv_dzs, "field 'tvDzs'", TextView.class);
    target.tvCks = Utils.findRequiredViewAsType(source, R.id.tv_cks, "field 'tvCks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    view7f090636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right title area is wired to the same handler as the other two views, so its effect
    // depends entirely on the switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_title_right, "method 'onViewClicked'");
    view7f090630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button's clicks reach the branch that checks for a chosen port and then opens payment.
    view = Utils.findRequiredView(source, R.id.btn_home_select, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    // Throws on a second call, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.layoutNone = null;
    target.gvChargeMenu = null;
    target.gvVisitorMachine = null;
    target.gvVisitorInt = null;
    target.tvDzs = null;
    target.tvCks = null;

    // Each listener captured the activity, so it is removed here to keep the views from holding
    // the activity after unbind.
    view7f090636.setOnClickListener(null);
    view7f090636 = null;
    view7f090630.setOnClickListener(null);
    view7f090630 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
