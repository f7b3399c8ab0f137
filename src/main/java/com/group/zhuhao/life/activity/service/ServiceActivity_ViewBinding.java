/*
 * Connects ServiceActivity's fields and handlers to the inflated layout. The constructor looks up
 * the title text, the two grids and the title-bar back area by id, assigns the first three to the
 * activity, and attaches listeners that forward to nearItemClick, propertyItemClick and
 * onViewClicked. The views that carry listeners are kept in fields so that unbind can detach them
 * later. unbind works only once: it clears the target first, so a second call throws.
 */
package com.group.zhuhao.life.activity.service;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.MyGridView;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View gvServiceNearView;

  private View gvServicePropertyView;

  private View layoutTitleLeftView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.gv_service_near, "field 'gvServiceNear' and method 'nearItemClick'");
    target.gvServiceNear = Utils.castView(view, R.id.gv_service_near, "field 'gvServiceNear'", MyGridView.class);
    gvServiceNearView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the adapter position; nearItemClick uses it as an index into topService.
        target.nearItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.gv_service_property, "field 'gvServiceProperty' and method 'propertyItemClick'");
    target.gvServiceProperty = Utils.castView(view, R.id.gv_service_property, "field 'gvServiceProperty'", MyGridView.class);
    gvServicePropertyView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The position indexes bottomService inside propertyItemClick.
        target.propertyItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind fail at this check rather
    // than partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gvServiceNear = null;
    target.gvServiceProperty = null;

    ((AdapterView<?>) gvServiceNearView).setOnItemClickListener(null);
    gvServiceNearView = null;
    ((AdapterView<?>) gvServicePropertyView).setOnItemClickListener(null);
    gvServicePropertyView = null;
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
