/*
 * Connects PayActivity's annotated fields and handlers to real views. The constructor looks up
 * each id, fills the activity's fields, and installs listeners that forward to onViewClicked and
 * ItemClick. unbind undoes those steps. The views that carry listeners are kept in fields here so
 * unbind can detach them after it has nulled the activity's references.
 */
package com.group.zhuhao.life.activity.pay;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can remove the item-click listener.
   */
  private View gvPayView;

  private View layoutTitleLeftView;

  private View layoutTitleRightView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView or
    // the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // This one lookup serves both the gvPay field and the ItemClick handler, so it is cast
    // separately and also keeps the plain View.
    view = Utils.findRequiredView(source, R.id.gv_pay, "field 'gvPay' and method 'ItemClick'");
    target.gvPay = Utils.castView(view, R.id.gv_pay, "field 'gvPay'", GridView.class);
    gvPayView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes only the adapter position. The row view, parent and row id are dropped because
        // ItemClick takes only the index.
        target.ItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the first one is
    // handled, so a double tap cannot call finish or open the history screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both title areas forward to the same method, which tells them apart by view id.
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
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of dereferencing the already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.gvPay = null;

    ((AdapterView<?>) gvPayView).setOnItemClickListener(null);
    gvPayView = null;
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
  }
}
