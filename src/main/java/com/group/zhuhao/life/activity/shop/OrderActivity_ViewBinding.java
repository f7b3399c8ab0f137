/*
 * Binds OrderActivity's title, tab strip and pager fields to views under a root view, which
 * defaults to the window's decor view. Clicks on the left and right title buttons both go to
 * onViewClicked with the clicked view, so that method decides by id. unbind clears the fields and
 * both listeners, and throws if it is called twice.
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

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Both button views are kept only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View view2131296810;

  private View view2131296811;

  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", PagerSlidingTabStrip.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", MyViewPager.class);
    // This binding is for the method only, so the view is not stored on the activity, and the
    // string names only the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on so onViewClicked can check its id.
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
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabOrder = null;
    target.vpOrder = null;

    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
