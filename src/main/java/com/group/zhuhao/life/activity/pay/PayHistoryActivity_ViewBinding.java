/*
 * Binds PayHistoryActivity's title text and list fields from the window's views and sends
 * back-area clicks to onViewClicked. unbind clears the fields and removes the listener so the
 * activity can be released.
 */
package com.group.zhuhao.life.activity.pay;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class PayHistoryActivity_ViewBinding implements Unbinder {
  private PayHistoryActivity target;

  private View layoutTitleLeftView;

  public PayHistoryActivity_ViewBinding(PayHistoryActivity target) {
    // Searches the window's decor view, so the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public PayHistoryActivity_ViewBinding(final PayHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if lv_pay_history is missing from the layout or is not a ListView.
    target.lvPayHistory = Utils.findRequiredViewAsType(source, R.id.lv_pay_history, "field 'lvPayHistory'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, matching the signature declared in the activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayHistoryActivity target = this.target;
    // Guards against a second unbind, which would otherwise call into a listener view that is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvPayHistory = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
