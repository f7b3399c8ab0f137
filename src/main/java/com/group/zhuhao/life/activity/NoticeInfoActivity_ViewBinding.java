/*
 * Fills NoticeInfoActivity's annotated fields from its layout and attaches one click listener, on
 * the title's left area, which calls the activity's no-argument onViewClicked. All lookups happen
 * in the constructor; unbind clears the thirteen fields and that listener and refuses to run
 * twice.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class NoticeInfoActivity_ViewBinding implements Unbinder {
  private NoticeInfoActivity target;

  private View layoutTitleLeftView;

  /**
   * Uses the window's decor view as the search root, which needs setContentView to have run.
   */
  public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeInfoActivity_ViewBinding(final NoticeInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // The title's left area is fetched as a View and then cast, so the same object serves as the
    // field and as the listener holder cleared in unbind.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    layoutTitleLeftView = view;
    // The debouncing listener ignores a repeat click while one is being handled; the clicked view
    // is dropped because onViewClicked takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views, the WebView included, are bound without listeners.
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
    target.imgXtou = Utils.findRequiredViewAsType(source, R.id.img_xtou, "field 'imgXtou'", ImageView.class);
    target.tvXpop = Utils.findRequiredViewAsType(source, R.id.tv_xpop, "field 'tvXpop'", TextView.class);
    target.tvXzhuhuquanxian = Utils.findRequiredViewAsType(source, R.id.tv_xzhuhuquanxian, "field 'tvXzhuhuquanxian'", TextView.class);
    target.tvXriqi = Utils.findRequiredViewAsType(source, R.id.tv_xriqi, "field 'tvXriqi'", TextView.class);
    target.tvXbiaoti = Utils.findRequiredViewAsType(source, R.id.tv_xbiaoti, "field 'tvXbiaoti'", TextView.class);
    target.webGonggx = Utils.findRequiredViewAsType(source, R.id.web_gonggx, "field 'webGonggx'", WebView.class);
  }

  @Override
  public void unbind() {
    NoticeInfoActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleBack = null;
    target.tvTitleLeft = null;
    target.layoutTitleLeft = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.layoutTitleRight = null;
    target.imgXtou = null;
    target.tvXpop = null;
    target.tvXzhuhuquanxian = null;
    target.tvXriqi = null;
    target.tvXbiaoti = null;
    target.webGonggx = null;

    // The saved reference is needed because target.layoutTitleLeft has just been set to null.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
