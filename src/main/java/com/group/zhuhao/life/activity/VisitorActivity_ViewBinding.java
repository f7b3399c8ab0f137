/*
 * Looks up VisitorActivity's six view fields in its layout and sends clicks on the title-left
 * area, the select row and the visitor button to onViewClicked. It is built when ButterKnife.bind
 * runs in onCreate. unbind clears the fields and removes the three listeners.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.MyGridView;

public class VisitorActivity_ViewBinding implements Unbinder {
  private VisitorActivity target;

  /**
   * These three views have no field on the activity; they are held here only so unbind can remove
   * their listeners.
   */
  private View layoutTitleLeftView;
  private View layoutSelectView;
  private View btnVisitorView;

  public VisitorActivity_ViewBinding(VisitorActivity target) {
    // Searches from the decor view, so every bound id must be present in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVisitorAddress = Utils.findRequiredViewAsType(source, R.id.tv_visitor_address, "field 'tvVisitorAddress'", TextView.class);
    // The layout must declare these grids as MyGridView, or this call throws.
    target.gvVisitorType = Utils.findRequiredViewAsType(source, R.id.gv_visitor_type, "field 'gvVisitorType'", MyGridView.class);
    target.gvVisitorTime = Utils.findRequiredViewAsType(source, R.id.gv_visitor_time, "field 'gvVisitorTime'", MyGridView.class);
    target.tvVisitorTime = Utils.findRequiredViewAsType(source, R.id.tv_visitor_time, "field 'tvVisitorTime'", TextView.class);
    target.tvVisitorCount = Utils.findRequiredViewAsType(source, R.id.tv_visitor_count, "field 'tvVisitorCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Routes to onViewClicked like the other two; the branch that runs depends only on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.layout_select, "method 'onViewClicked'");
    layoutSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visitor, "method 'onViewClicked'");
    btnVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitorActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVisitorAddress = null;
    target.gvVisitorType = null;
    target.gvVisitorTime = null;
    target.tvVisitorTime = null;
    target.tvVisitorCount = null;

    // Removing the listeners stops late clicks from reaching an activity whose fields are now
    // null.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutSelectView.setOnClickListener(null);
    layoutSelectView = null;
    btnVisitorView.setOnClickListener(null);
    btnVisitorView = null;
  }
}
