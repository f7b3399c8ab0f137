/*
 * Wires the home-select screen's views and click handlers onto a HomeSelectActivity, then undoes
 * that wiring on unbind. The constructor looks up seven views by id and stores them in the
 * activity's fields, failing fast if one is missing. It hangs debounced listeners on the select
 * button and the title-bar back area, keeping those two views so that unbind can detach the
 * listeners. After unbind the activity's view fields are null, and a second unbind throws.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.MyGridView;

public class HomeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeSelectActivity target;

  /**
   * Only views that carry a listener are kept here, because unbind needs them to remove that
   * listener again.
   */
  private View btnHomeSelectView;
  private View layoutTitleLeftView;

  public HomeSelectActivity_ViewBinding(HomeSelectActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSelectActivity_ViewBinding(final HomeSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvVisitorType = Utils.findRequiredViewAsType(source, R.id.gv_visitor_type, "field 'gvVisitorType'", MyGridView.class);
    target.gvVisitorTime = Utils.findRequiredViewAsType(source, R.id.gv_visitor_time, "field 'gvVisitorTime'", MyGridView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutNone = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layoutNone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_home_select, "field 'btnHomeSelect' and method 'onViewClicked'");
    target.btnHomeSelect = Utils.castView(view, R.id.btn_home_select, "field 'btnHomeSelect'", Button.class);
    btnHomeSelectView = view;
    // Both listeners forward the clicked view to the same onViewClicked, so the view's id is what
    // tells the two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title-left view gets a listener but no field on the activity, so the only reference to
    // it is kept here.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSelectActivity target = this.target;
    // Calling unbind twice ends here on the second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gvVisitorType = null;
    target.gvVisitorTime = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.layoutNone = null;
    target.btnHomeSelect = null;

    // The listeners hold the activity through their anonymous classes, so clearing them drops
    // those references from the views.
    btnHomeSelectView.setOnClickListener(null);
    btnHomeSelectView = null;
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
