/*
 * Fills the eleven fields of MsgCenter2Activity declared with @BindView and routes clicks on the
 * left and right title layouts to onViewClicked. Construction happens through ButterKnife.bind in
 * onCreate, before initView and initData use these fields. unbind nulls every field and detaches
 * both click listeners, and it may run only once.
 */
package com.group.zhuhao.life.activity.msg;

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

public class MsgCenter2Activity_ViewBinding implements Unbinder {
  private MsgCenter2Activity target;

  /**
   * Both title layouts are kept here so unbind can detach their listeners.
   */
  private View view2131296810;

  private View view2131296811;

  public MsgCenter2Activity_ViewBinding(MsgCenter2Activity target) {
    // The window's decor view is the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public MsgCenter2Activity_ViewBinding(final MsgCenter2Activity target, View source) {
    this.target = target;

    View view;
    // Any required view whose id is missing or whose type differs throws during binding, naming
    // the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvSame = Utils.findRequiredViewAsType(source, R.id.lv_same, "field 'lvSame'", ListView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // The left title layout is looked up once and serves as both field and click target. castView
    // checks that it is a RelativeLayout before storing it.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    view2131296810 = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, which closes the
    // activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Same pattern as the left layout: the view is stored in layoutTitleRight and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = Utils.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are only stored. They back the empty-state display and the refresh
    // container that getMsgList drives.
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutNone = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layoutNone'", RelativeLayout.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgCenter2Activity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvSame = null;
    target.ivTitleBack = null;
    target.tvTitleLeft = null;
    target.layoutTitleLeft = null;
    target.tvTitleRight = null;
    target.layoutTitleRight = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.layoutNone = null;
    target.layoutRefresh = null;

    // Listeners are removed so the title layouts no longer reference the activity through the
    // anonymous handlers.
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
