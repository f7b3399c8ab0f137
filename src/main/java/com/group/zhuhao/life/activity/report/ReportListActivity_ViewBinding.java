/*
 * Finds the list screen's views under a root view, assigns them to ReportListActivity's fields,
 * and sends clicks on both title areas to the activity's onViewClicked; unbind undoes this, once.
 */
package com.group.zhuhao.life.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportListActivity_ViewBinding implements Unbinder {
  private ReportListActivity target;

  /**
   * The two title areas get no activity field; they are kept here only so unbind can clear their
   * listeners.
   */
  private View layoutTitleLeftView;

  private View layoutTitleRightView;

  public ReportListActivity_ViewBinding(ReportListActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws an IllegalStateException carrying the quoted
    // description, so every id here must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvSame = Utils.findRequiredViewAsType(source, R.id.lv_same, "field 'lvSame'", ListView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutNone = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layoutNone'", RelativeLayout.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    // Both title areas share one handler, and the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right, "method 'onViewClicked'");
    layoutTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the null check.
    this.target = null;

    target.tvTitle = null;
    target.lvSame = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.layoutNone = null;
    target.layoutRefresh = null;

    // Detaching the listeners drops their references to the activity.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
  }
}
