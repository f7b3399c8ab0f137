/*
 * Connects VisitorActivity's view fields to layout views looked up by id, and routes clicks on
 * four views to the activity's onViewClicked. unbind undoes both, clearing the activity's fields
 * and removing every listener it set.
 */
package com.group.zhuhao.life.activity.visitor;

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
   * The click-source views are kept so that unbind can detach their listeners.
   */
  private View tvTitleRightView;
  private View layoutTitleLeftView;
  private View btnVisitorView;
  private View layoutSelectHomeView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, as
   * VisitorActivity does before binding.
   */
  public VisitorActivity_ViewBinding(VisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvVisitorType = Utils.findRequiredViewAsType(source, R.id.gv_visitor_type, "field 'gvVisitorType'", MyGridView.class);
    target.gvVisitorTime = Utils.findRequiredViewAsType(source, R.id.gv_visitor_time, "field 'gvVisitorTime'", MyGridView.class);
    target.tvVisitorTime = Utils.findRequiredViewAsType(source, R.id.tv_visitor_time, "field 'tvVisitorTime'", TextView.class);
    target.tvVisitorCount = Utils.findRequiredViewAsType(source, R.id.tv_visitor_count, "field 'tvVisitorCount'", TextView.class);
    // tv_title_right is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_visitor_house, "field 'tvHouse'", TextView.class);
    // The back area gets only a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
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
    view = Utils.findRequiredView(source, R.id.layout_select_home, "method 'onViewClicked'");
    layoutSelectHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second call to unbind throws instead of touching released
    // views.
    VisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gvVisitorType = null;
    target.gvVisitorTime = null;
    target.tvVisitorTime = null;
    target.tvVisitorCount = null;
    target.tvTitleRight = null;
    target.tvHouse = null;

    // Removing the listeners drops their references to the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    btnVisitorView.setOnClickListener(null);
    btnVisitorView = null;
    layoutSelectHomeView.setOnClickListener(null);
    layoutSelectHomeView = null;
  }
}
