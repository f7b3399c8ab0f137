/*
 * Connects HomeBindActivity to its layout: the constructor looks up each required view by id,
 * assigns it to the activity's field, and gives the get-code, back and submit views a click
 * listener that forwards to onViewClicked. unbind clears those fields and listeners, and a second
 * call throws.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.MyGridView;

public class HomeBindActivity_ViewBinding implements Unbinder {
  private HomeBindActivity target;

  private View viewTvGetCode;
  private View viewLayoutTitleLeft;
  private View viewBtnBindHome;

  public HomeBindActivity_ViewBinding(HomeBindActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HomeBindActivity_ViewBinding(final HomeBindActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBindInfo = Utils.findRequiredViewAsType(source, R.id.tv_bind_info, "field 'tvBindInfo'", TextView.class);
    target.gvBindRole = Utils.findRequiredViewAsType(source, R.id.gv_bind_role, "field 'gvBindRole'", MyGridView.class);
    target.gvBindPhone = Utils.findRequiredViewAsType(source, R.id.gv_bind_phone, "field 'gvBindPhone'", MyGridView.class);
    target.etBind = Utils.findRequiredViewAsType(source, R.id.et_bind, "field 'etBind'", EditText.class);
    // This view is both a field and a click target, so it is found first and then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_bind_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_bind_getCode, "field 'tvGetCode'", TextView.class);
    // The clickable views are kept here so unbind can remove their listeners later.
    viewTvGetCode = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not send two
    // SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBindName = Utils.findRequiredViewAsType(source, R.id.et_bind_name, "field 'etBindName'", EditText.class);
    target.etBindCard = Utils.findRequiredViewAsType(source, R.id.et_bind_card, "field 'etBindCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    viewLayoutTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_home, "method 'onViewClicked'");
    viewBtnBindHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeBindActivity target = this.target;
    // target is nulled at the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code that still uses them fails with a
    // NullPointerException.
    target.tvTitle = null;
    target.tvBindInfo = null;
    target.gvBindRole = null;
    target.gvBindPhone = null;
    target.etBind = null;
    target.tvGetCode = null;
    target.etBindName = null;
    target.etBindCard = null;

    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewLayoutTitleLeft.setOnClickListener(null);
    viewLayoutTitleLeft = null;
    viewBtnBindHome.setOnClickListener(null);
    viewBtnBindHome = null;
  }
}
