/*
 * Wires MembersActivity's fields and click handlers to the views of its layout, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as the root. Each
 * findRequired call fails with an exception naming the field or method if its id is absent. The
 * three clickable views all forward to onViewClicked through DebouncingOnClickListener, which
 * suppresses rapid repeat clicks.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MembersActivity_ViewBinding implements Unbinder {
  private MembersActivity target;

  /**
   * These references are kept only so that unbind can detach their listeners.
   */
  private View layoutTitleLeftView;
  private View layoutTitleRightView;
  private View btnInvitationView;

  public MembersActivity_ViewBinding(MembersActivity target) {
    // Resolving from the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MembersActivity_ViewBinding(final MembersActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.lvLocation = Utils.findRequiredViewAsType(source, R.id.lv_location, "field 'lvLocation'", ListView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.tvUhouseName = Utils.findRequiredViewAsType(source, R.id.tv_uhouse_name, "field 'tvUhouseName'", TextView.class);
    // Title-left, title-right and the invitation button share one handler; onViewClicked tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right, "method 'onViewClicked'");
    layoutTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invitation, "method 'onViewClicked'");
    btnInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MembersActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a later unbind fails fast.
    this.target = null;

    target.tvTitle = null;
    target.layoutNodata = null;
    target.lvLocation = null;
    target.layoutRefresh = null;
    target.tvUhouseName = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
    btnInvitationView.setOnClickListener(null);
    btnInvitationView = null;
  }
}
