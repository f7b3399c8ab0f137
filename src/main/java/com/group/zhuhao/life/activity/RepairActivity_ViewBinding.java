/*
 * Connects the views of the repair list screen to fields of RepairActivity and forwards their
 * events to it. The constructor looks up each view by id in the source view, stores it on the
 * target and attaches a listener, and unbind later reverses this. The private View fields keep the
 * views that carry listeners, so unbind can detach those listeners after the target's fields are
 * cleared. Construction comes before unbind, and unbind may run only once.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  private View layoutTitleLeftView;

  private View lvRepairView;

  private View btnAddView;

  public RepairActivity_ViewBinding(RepairActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be inside
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    layoutTitleLeftView = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_repair, "field 'lvRepair' and method 'ItemClick'");
    target.lvRepair = Utils.castView(view, R.id.lv_repair, "field 'lvRepair'", ListView.class);
    lvRepairView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
        // Only the row position reaches ItemClick; the clicked view and the row id are dropped.
        target.ItemClick(position);
      }
    });
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    // The add button is bound to a method only, so no field is set on the target; its view is kept
    // only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RepairActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutTitleLeft = null;
    target.tvTitleRight = null;
    target.layoutTitleRight = null;
    target.lvRepair = null;
    target.layoutNodata = null;
    target.layoutRefresh = null;

    // Each listener captures the activity, so it is detached here; otherwise the views would still
    // call into the activity after unbinding.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    ((AdapterView<?>) lvRepairView).setOnItemClickListener(null);
    lvRepairView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
