/*
 * Connects ResidentialActivity's layout views to its fields and routes list-item taps to ItemClick
 * and back-area clicks to onViewClicked. All lookups happen once in the constructor under a source
 * view; unbind later nulls every field, detaches both listeners, and can run only once.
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

public class ResidentialActivity_ViewBinding implements Unbinder {
  private ResidentialActivity target;

  private View lvLocationClickView;

  private View layoutTitleLeftClickView;

  /**
   * With only the activity given, the window's decor view is the root under which every id is
   * searched.
   */
  public ResidentialActivity_ViewBinding(ResidentialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResidentialActivity_ViewBinding(final ResidentialActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched once as a plain View so the same reference serves the field, the item listener and
    // the detach in unbind.
    view = Utils.findRequiredView(source, R.id.lv_location, "field 'lvLocation' and method 'ItemClick'");
    target.lvLocation = Utils.castView(view, R.id.lv_location, "field 'lvLocation'", ListView.class);
    lvLocationClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on; ItemClick reads the bean from its own list.
        target.ItemClick(p2);
      }
    });
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    layoutTitleLeftClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // guarding back against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ResidentialActivity target = this.target;
    // A second unbind fails here instead of dereferencing the click views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvLocation = null;
    target.layoutNodata = null;
    target.layoutTitleLeft = null;
    target.layoutRefresh = null;

    ((AdapterView<?>) lvLocationClickView).setOnItemClickListener(null);
    lvLocationClickView = null;
    layoutTitleLeftClickView.setOnClickListener(null);
    layoutTitleLeftClickView = null;
  }
}
