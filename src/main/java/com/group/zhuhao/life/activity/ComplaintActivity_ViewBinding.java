/*
 * Connects ComplaintActivity to its layout. Five fields are looked up by id. The picture grid gets
 * an item listener that forwards only the position to ItemClick, and three views get debouncing
 * click listeners that call onViewClicked. unbind nulls the fields, detaches each listener and
 * throws if the bindings were already cleared.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.MyGridView;

/**
 * Binds ComplaintActivity's views, its three click targets and the picture grid's item click.
 */
public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeated call is detected.
   */
  private ComplaintActivity target;

  private View gvComplaintAddView;

  private View layoutTitleLeftView;

  private View layoutSelectHomeView;

  private View btnComplaintView;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_complaint_house, "field 'tvHouse'", TextView.class);
    target.etComplaint = Utils.findRequiredViewAsType(source, R.id.et_complaint, "field 'etComplaint'", EditText.class);
    target.swAnonymous = Utils.findRequiredViewAsType(source, R.id.sw_anonymous, "field 'swAnonymous'", Switch.class);
    // The grid is both a field and a listener target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.gv_complaint_add, "field 'gvComplaintAdd' and method 'ItemClick'");
    // The cast checks the view against MyGridView and reports the field description on a mismatch.
    target.gvComplaintAdd = Utils.castView(view, R.id.gv_complaint_add, "field 'gvComplaintAdd'", MyGridView.class);
    gvComplaintAddView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; ItemClick reads the entry from imgDatas.
        target.ItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_complaint, "method 'onViewClicked'");
    btnComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHouse = null;
    target.etComplaint = null;
    target.swAnonymous = null;
    target.gvComplaintAdd = null;

    ((AdapterView<?>) gvComplaintAddView).setOnItemClickListener(null);
    gvComplaintAddView = null;
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutSelectHomeView.setOnClickListener(null);
    layoutSelectHomeView = null;
    btnComplaintView.setOnClickListener(null);
    btnComplaintView = null;
  }
}
