/*
 * Binds PayHomeActivity's title, property number, address and list views from the window. It
 * attaches click listeners on the back area and the property selector, and both listeners call
 * onViewClicked. unbind nulls the four fields, removes both listeners and drops its own
 * references, and it may run only once.
 */
package com.group.zhuhao.life.activity.pay;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class PayHomeActivity_ViewBinding implements Unbinder {
  private PayHomeActivity target;

  /**
   * The views carrying listeners are kept so unbind can detach them.
   */
  private View layoutTitleLeftView;

  private View layoutPropSelectView;

  public PayHomeActivity_ViewBinding(PayHomeActivity target) {
    // Looks ids up under the decor view, so the whole window is searched after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PayHomeActivity_ViewBinding(final PayHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required lookup throws with the quoted field name if its id is absent or has the wrong
    // type.
    target.tvPropNumber = Utils.findRequiredViewAsType(source, R.id.tv_prop_number, "field 'tvPropNumber'", TextView.class);
    target.tvPropAddr = Utils.findRequiredViewAsType(source, R.id.tv_prop_addr, "field 'tvPropAddr'", TextView.class);
    target.lvPayHome = Utils.findRequiredViewAsType(source, R.id.lv_pay_home, "field 'lvPayHome'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The selector area is looked up only for its click listener and is not assigned to any
    // activity field.
    view = Utils.findRequiredView(source, R.id.layout_prop_select, "method 'onViewClicked'");
    layoutPropSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's switch can compare its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayHomeActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPropNumber = null;
    target.tvPropAddr = null;
    target.lvPayHome = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutPropSelectView.setOnClickListener(null);
    layoutPropSelectView = null;
  }
}
