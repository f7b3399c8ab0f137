/*
 * Connects VisitorCodeActivity's eight view fields to layout views by id, and forwards clicks on
 * the back area and the pass button to its onViewClicked. unbind clears those fields and both
 * listeners, and throws if it is called a second time.
 */
package com.group.zhuhao.life.activity.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class VisitorCodeActivity_ViewBinding implements Unbinder {
  private VisitorCodeActivity target;

  /**
   * The two click-source views are kept so that unbind can remove their listeners.
   */
  private View layoutTitleLeftView;
  private View btnVisitorView;

  public VisitorCodeActivity_ViewBinding(VisitorCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding, as VisitorCodeActivity does.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorCodeActivity_ViewBinding(final VisitorCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMudi = Utils.findRequiredViewAsType(source, R.id.tv_mudi, "field 'tvMudi'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The layout must declare layout_share as a LinearLayout, or this cast fails at bind time.
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    target.tvCommname = Utils.findRequiredViewAsType(source, R.id.tv_commname, "field 'tvCommname'", TextView.class);
    // The back area gets only a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the pass button are debounced and then reach onViewClicked, which starts
    // addRecord.
    view = Utils.findRequiredView(source, R.id.btn_visitor, "method 'onViewClicked'");
    btnVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a repeated unbind throws rather than clearing
    // fields twice.
    VisitorCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivQrcode = null;
    target.tvAddress = null;
    target.tvMudi = null;
    target.tvDate = null;
    target.tvCount = null;
    target.layoutShare = null;
    target.tvCommname = null;

    // Detaching the listeners drops their references to the activity along with the stored views.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    btnVisitorView.setOnClickListener(null);
    btnVisitorView = null;
  }
}
