/*
 * Connects LocationActivity to its layout. The list gets an item listener that forwards the
 * position to ItemClick, and the back view gets a debouncing click listener that calls
 * onViewClicked. The title, list and no-data fields are filled in the constructor and nulled in
 * unbind, which also detaches both listeners and throws on a second call.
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

/**
 * Binds LocationActivity's views, the back click and the list's item click.
 */
public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  /**
   * Kept as a View so unbind can cast it back and clear its item listener.
   */
  private View lvLocationView;

  private View layoutTitleLeftView;

  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list is both a field and a listener target, so one required lookup serves both and is
    // then cast to ListView.
    view = Utils.findRequiredView(source, R.id.lv_location, "field 'lvLocation' and method 'ItemClick'");
    target.lvLocation = Utils.castView(view, R.id.lv_location, "field 'lvLocation'", ListView.class);
    lvLocationView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded, and LocationActivity uses it to index locations.
        target.ItemClick(p2);
      }
    });
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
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
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind fails at the null check above.
    this.target = null;

    target.tvTitle = null;
    target.lvLocation = null;
    target.layoutNodata = null;

    ((AdapterView<?>) lvLocationView).setOnItemClickListener(null);
    lvLocationView = null;
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
