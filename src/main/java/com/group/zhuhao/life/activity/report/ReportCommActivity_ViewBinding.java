/*
 * Connects ReportCommActivity's view fields and handlers to its layout, and later disconnects
 * them. The constructor looks up every view by id, casts it into the matching activity field, and
 * attaches click listeners and a text watcher that call back into the activity. It keeps the views
 * that carry listeners so unbind can detach them. unbind may run once: it clears the target, nulls
 * each field and removes the listeners.
 */
package com.group.zhuhao.life.activity.report;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.AirRatingBar;

public class ReportCommActivity_ViewBinding implements Unbinder {
  private ReportCommActivity target;

  private View layoutTitleLeftView;

  private TextWatcher etRepairTextWatcher;

  private View etRepairView;

  private View btnCommentView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public ReportCommActivity_ViewBinding(ReportCommActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportCommActivity_ViewBinding(final ReportCommActivity target, View source) {
    this.target = target;

    // Each required lookup stops with an error naming the field if the id is missing or the view
    // has another type. A layout change that drops an id therefore fails at binding time rather
    // than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    View view;
    // The title-bar back area is stored in a field and also given a click listener, hence the
    // separate find and cast steps.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    layoutTitleLeftView = view;
    // The debounced listener passes the clicked view, so onViewClicked can tell this click from
    // the comment button's by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
    target.tvItemReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_report_title, "field 'tvItemReportTitle'", TextView.class);
    target.tvItemReportTime = Utils.findRequiredViewAsType(source, R.id.tv_item_report_time, "field 'tvItemReportTime'", TextView.class);
    target.ivStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status1, "field 'ivStatus1'", ImageView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.ivStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status2, "field 'ivStatus2'", ImageView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.ivStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status3, "field 'ivStatus3'", ImageView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
    target.ivStatus4 = Utils.findRequiredViewAsType(source, R.id.iv_status4, "field 'ivStatus4'", ImageView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'tvStatus4'", TextView.class);
    target.tvRepairInfo = Utils.findRequiredViewAsType(source, R.id.tv_repair_info, "field 'tvRepairInfo'", TextView.class);
    target.rating1 = Utils.findRequiredViewAsType(source, R.id.rating1, "field 'rating1'", AirRatingBar.class);
    target.rating2 = Utils.findRequiredViewAsType(source, R.id.rating2, "field 'rating2'", AirRatingBar.class);
    target.rating3 = Utils.findRequiredViewAsType(source, R.id.rating3, "field 'rating3'", AirRatingBar.class);
    target.rating4 = Utils.findRequiredViewAsType(source, R.id.rating4, "field 'rating4'", AirRatingBar.class);
    view = Utils.findRequiredView(source, R.id.et_repair, "field 'etRepair' and method 'textChanged'");
    target.etRepair = Utils.castView(view, R.id.et_repair, "field 'etRepair'", EditText.class);
    etRepairView = view;
    // Only afterTextChanged forwards the text; the other two callbacks are left empty.
    etRepairTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.textChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etRepairTextWatcher);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    // The comment button shares onViewClicked with the back area.
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", TextView.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportCommActivity target = this.target;
    // A second unbind throws instead of running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind sees null.
    this.target = null;

    target.tvTitle = null;
    target.ivTitleBack = null;
    target.tvTitleLeft = null;
    target.layoutTitleLeft = null;
    target.tvTitleRight = null;
    target.layoutTitleRight = null;
    target.tvItemReportTitle = null;
    target.tvItemReportTime = null;
    target.ivStatus1 = null;
    target.tvStatus1 = null;
    target.ivStatus2 = null;
    target.tvStatus2 = null;
    target.ivStatus3 = null;
    target.tvStatus3 = null;
    target.ivStatus4 = null;
    target.tvStatus4 = null;
    target.tvRepairInfo = null;
    target.rating1 = null;
    target.rating2 = null;
    target.rating3 = null;
    target.rating4 = null;
    target.etRepair = null;
    target.tvReportCount = null;
    target.btnComment = null;

    // Listeners are removed through the view references kept by the constructor, so these views no
    // longer call into the activity.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    ((TextView) etRepairView).removeTextChangedListener(etRepairTextWatcher);
    etRepairTextWatcher = null;
    etRepairView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
  }
}
