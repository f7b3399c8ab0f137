/*
 * Connects the activity's fields and clicks to its layout. Each required view is found by id in
 * the source view, which is the window's decor view by default, and cast to the field's type. The
 * close, password and retry views get debouncing click listeners that all forward to
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class OpenDoorActivity_ViewBinding implements Unbinder {
  private OpenDoorActivity target;

  private View layoutCloseView;
  private View tvOpenPwdView;
  private View tvOpenRetryView;

  public OpenDoorActivity_ViewBinding(OpenDoorActivity target) {
    // The default constructor searches the window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OpenDoorActivity_ViewBinding(final OpenDoorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onViewClicked'");
    target.layoutClose = Utils.castView(view, R.id.layout_close, "field 'layoutClose'", RelativeLayout.class);
    layoutCloseView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOpenGif = Utils.findRequiredViewAsType(source, R.id.iv_open_gif, "field 'ivOpenGif'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvOpenTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_title, "field 'tvOpenTitle'", TextView.class);
    target.tvOpenTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_open_title_right, "field 'tvOpenTitleRight'", TextView.class);
    target.layoutOpenTitle = Utils.findRequiredViewAsType(source, R.id.layout_open_title, "field 'layoutOpenTitle'", RelativeLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutOpenGif = Utils.findRequiredViewAsType(source, R.id.layout_open_gif, "field 'layoutOpenGif'", RelativeLayout.class);
    // The password view is bound and clickable, but onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.tv_open_pwd, "field 'tvOpenPwd' and method 'onViewClicked'");
    target.tvOpenPwd = Utils.castView(view, R.id.tv_open_pwd, "field 'tvOpenPwd'", TextView.class);
    tvOpenPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_retry, "field 'tvOpenRetry' and method 'onViewClicked'");
    target.tvOpenRetry = Utils.castView(view, R.id.tv_open_retry, "field 'tvOpenRetry'", TextView.class);
    tvOpenRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOpenFail = Utils.findRequiredViewAsType(source, R.id.layout_open_fail, "field 'layoutOpenFail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OpenDoorActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutClose = null;
    target.ivOpenGif = null;
    target.ivClose = null;
    target.tvOpenTitle = null;
    target.tvOpenTitleRight = null;
    target.layoutOpenTitle = null;
    target.layoutBottom = null;
    target.layoutOpenGif = null;
    target.tvOpenPwd = null;
    target.tvOpenRetry = null;
    target.layoutOpenFail = null;

    // Click listeners are detached so the views no longer hold a path back to the activity.
    layoutCloseView.setOnClickListener(null);
    layoutCloseView = null;
    tvOpenPwdView.setOnClickListener(null);
    tvOpenPwdView = null;
    tvOpenRetryView.setOnClickListener(null);
    tvOpenRetryView = null;
  }
}
