/*
 * Connects AccountSetActivity to its inflated views. The constructor puts the title view into the
 * activity's field and attaches a debouncing click listener to four views, each forwarding to
 * onViewClicked; unbind reverses both steps. The one-argument constructor roots the lookups at the
 * window's decor view, so it only finds views once the layout has been set.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

/**
 * Binds AccountSetActivity's title and routes its four click targets to onViewClicked.
 */
public class AccountSetActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private AccountSetActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener.
   */
  private View layoutTitleLeftView;

  private View layoutSetPwdView;

  private View layoutSetPhoneView;

  private View btnExitView;

  public AccountSetActivity_ViewBinding(AccountSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSetActivity_ViewBinding(final AccountSetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing from the layout or
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_pwd, "method 'onViewClicked'");
    layoutSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_phone, "method 'onViewClicked'");
    layoutSetPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSetActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching the listeners drops their references to the activity, which each anonymous
    // listener holds through target.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutSetPwdView.setOnClickListener(null);
    layoutSetPwdView = null;
    layoutSetPhoneView.setOnClickListener(null);
    layoutSetPhoneView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
