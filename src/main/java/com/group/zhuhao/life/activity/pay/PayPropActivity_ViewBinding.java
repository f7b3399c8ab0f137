/*
 * Connects a PayPropActivity to its layout. The constructor looks up each required view by id,
 * stores the typed ones in the activity's fields, and routes taps on the list and on four layouts
 * to the activity's ItemClick and onViewClicked. The View fields keep every view that received a
 * listener, so unbind can still detach them after the activity's fields are nulled. Construction
 * must come before any use of the activity's view fields, and unbind may run only once.
 */
package com.group.zhuhao.life.activity.pay;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class PayPropActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already undone.
   */
  private PayPropActivity target;

  /**
   * Holds the list view so unbind can remove its item listener after target.lvPayProp has been set
   * to null.
   */
  private View view2131296848;

  /**
   * This field and the next three hold layouts that have no activity field; without them unbind
   * could not reach these views to remove their click listeners.
   */
  private View view2131296810;

  private View view2131296811;

  private View view2131296791;

  private View view2131296786;

  public PayPropActivity_ViewBinding(PayPropActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window; the content view must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PayPropActivity_ViewBinding(final PayPropActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted field or method name in its message when the
    // id is missing or the view has another type, so a layout change fails at bind time rather
    // than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPropNumber = Utils.findRequiredViewAsType(source, R.id.tv_prop_number, "field 'tvPropNumber'", TextView.class);
    target.tvPropAddr = Utils.findRequiredViewAsType(source, R.id.tv_prop_addr, "field 'tvPropAddr'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayYouhui = Utils.findRequiredViewAsType(source, R.id.tv_pay_youhui, "field 'tvPayYouhui'", TextView.class);
    // The list is looked up once as a plain View so the same instance can be cast into the field
    // and also receive the item listener.
    view = Utils.findRequiredView(source, R.id.lv_pay_prop, "field 'lvPayProp' and method 'ItemClick'");
    target.lvPayProp = Utils.castView(view, R.id.lv_pay_prop, "field 'lvPayProp'", ListView.class);
    view2131296848 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is passed on; the clicked row view and row id are dropped.
        target.ItemClick(p2);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    view2131296810 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the one shared handler can tell the four layouts
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right, "method 'onViewClicked'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_prop_select, "method 'onViewClicked'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_payinfo, "method 'onViewClicked'");
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayPropActivity target = this.target;
    // A second unbind fails here instead of calling into the already nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPropNumber = null;
    target.tvPropAddr = null;
    target.tvPayMoney = null;
    target.tvPayYouhui = null;
    target.lvPayProp = null;
    target.tvTitleRight = null;

    ((AdapterView<?>) view2131296848).setOnItemClickListener(null);
    view2131296848 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
  }
}
