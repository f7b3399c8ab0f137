/*
 * Connects a ReportAddActivity to its layout. The constructor fills the activity's view fields by
 * id and routes edits of the description box to textChanged and taps on the picture grid to
 * ItemClick. Clicks on the title right text, title left layout, submit button and house selector
 * all go to onViewClicked. Each view given a listener is also kept in a View field, so unbind can
 * detach it after the activity fields are nulled; unbind may be called only once.
 */
package com.group.zhuhao.life.activity.report;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.MyGridView;

public class ReportAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already gone.
   */
  private ReportAddActivity target;

  private View view2131296494;

  /**
   * Kept so unbind can remove this exact watcher; removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher view2131296494TextWatcher;

  private View view2131297623;

  private View view2131296533;

  private View view2131296810;

  private View view2131296366;

  private View view2131296801;

  public ReportAddActivity_ViewBinding(ReportAddActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportAddActivity_ViewBinding(final ReportAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    // Looked up once as a plain View so one instance serves both as the field and as the view the
    // watcher is attached to.
    view = Utils.findRequiredView(source, R.id.et_repair, "field 'etRepair' and method 'textChanged'");
    target.etRepair = Utils.castView(view, R.id.et_repair, "field 'etRepair'", EditText.class);
    view2131296494 = view;
    view2131296494TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards, once per edit, and that call drives the character
        // counter.
        target.textChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296494TextWatcher);
    target.gvReport = Utils.findRequiredViewAsType(source, R.id.gv_report, "field 'gvReport'", MyGridView.class);
    // tv_title_right is both a field and a click target; the activity answers its click by opening
    // the report list.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131297623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id: tvHouse is bound to tv_report_house.
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_report_house, "field 'tvHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gv_report_add, "field 'gvReportAdd' and method 'ItemClick'");
    target.gvReportAdd = Utils.castView(view, R.id.gv_report_add, "field 'gvReportAdd'", MyGridView.class);
    view2131296533 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The position indexes the activity's picture list, where only the add cell opens the
        // picker.
        target.ItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no activity field; only this binding's reference lets unbind clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onViewClicked'");
    view2131296366 = view;
    // Debouncing drops a repeat click that lands before the first is dispatched, so a double tap
    // on submit starts one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_home, "method 'onViewClicked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportAddActivity target = this.target;
    // A second unbind fails here rather than on the already nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReportCount = null;
    target.etRepair = null;
    target.gvReport = null;
    target.tvTitleRight = null;
    target.tvHouse = null;
    target.gvReportAdd = null;

    ((TextView) view2131296494).removeTextChangedListener(view2131296494TextWatcher);
    view2131296494TextWatcher = null;
    view2131296494 = null;
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
    ((AdapterView<?>) view2131296533).setOnItemClickListener(null);
    view2131296533 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
