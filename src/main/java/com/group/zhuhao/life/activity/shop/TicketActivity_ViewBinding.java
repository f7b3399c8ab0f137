/*
 * Binds TicketActivity's title, tab strip, pager and ticket count label to views under a root
 * view, which defaults to the window's decor view. Clicks on the left and right title buttons go
 * to onViewClicked, which decides by view id. unbind sets those fields to null and removes both
 * listeners, and it may be called only once.
 */
package com.group.zhuhao.life.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.MyViewPager;
import com.group.zhuhao.life.view.PagerSlidingTabStrip;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  private View view2131296810;

  private View view2131296811;

  public TicketActivity_ViewBinding(TicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", PagerSlidingTabStrip.class);
    target.vpTicket = Utils.findRequiredViewAsType(source, R.id.vp_ticket, "field 'vpTicket'", MyViewPager.class);
    // The count label is required here, and both setCountText overloads read or write it.
    target.tvTicketCount = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tvTicketCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right title button also calls onViewClicked, but that method acts only on the left
    // button's id.
    view = Utils.findRequiredView(source, R.id.layout_title_right, "method 'onViewClicked'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketActivity target = this.target;
    // Once target has been cleared, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabOrder = null;
    target.vpTicket = null;
    target.tvTicketCount = null;

    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
