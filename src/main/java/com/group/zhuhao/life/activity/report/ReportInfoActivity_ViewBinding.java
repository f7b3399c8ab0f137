/*
 * Looks up each view of the report detail layout under a root view, stores it in the matching
 * field of ReportInfoActivity, and sends clicks on the left title area to the activity's
 * onViewClicked. The constructor fills every field at once, so the layout must already be in place
 * when it runs. unbind later nulls the same fields and detaches the click listener, and it may run
 * only once per binding.
 */
package com.group.zhuhao.life.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.AirRatingBar;
import com.group.zhuhao.life.view.MyGridView;

public class ReportInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ReportInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the left title area.
   */
  private View layoutTitleLeftView;

  public ReportInfoActivity_ViewBinding(ReportInfoActivity target) {
    // The window's decor view is the search root, so setContentView must have run before this
    // constructor, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReportInfoActivity_ViewBinding(final ReportInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException carrying the quoted description when
    // the id is absent under source or the view is not of the given class, so a layout change that
    // drops or retypes any of these ids fails here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    target.rating1 = Utils.findRequiredViewAsType(source, R.id.rating1, "field 'rating1'", AirRatingBar.class);
    target.rating2 = Utils.findRequiredViewAsType(source, R.id.rating2, "field 'rating2'", AirRatingBar.class);
    target.rating3 = Utils.findRequiredViewAsType(source, R.id.rating3, "field 'rating3'", AirRatingBar.class);
    target.rating4 = Utils.findRequiredViewAsType(source, R.id.rating4, "field 'rating4'", AirRatingBar.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.tvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tvPl'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // This view is looked up and cast in two steps because it serves both a field and a click
    // handler, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    layoutTitleLeftView = view;
    // The debouncing listener ignores further clicks on any debounced view until a runnable posted
    // on this click re-enables them, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", LinearLayout.class);
    target.gvReportInfo = Utils.findRequiredViewAsType(source, R.id.gv_report_info, "field 'gvReportInfo'", MyGridView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call hits the null check above and
    // throws.
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvDes = null;
    target.tvImg = null;
    target.rating1 = null;
    target.rating2 = null;
    target.rating3 = null;
    target.rating4 = null;
    target.layoutComment = null;
    target.tvPl = null;
    target.ivTitleBack = null;
    target.tvTitleLeft = null;
    target.layoutTitleLeft = null;
    target.tvTitleRight = null;
    target.layoutTitleRight = null;
    target.tvResult = null;
    target.layoutResult = null;
    target.gvReportInfo = null;
    target.tvRemark = null;
    target.tvTime2 = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
