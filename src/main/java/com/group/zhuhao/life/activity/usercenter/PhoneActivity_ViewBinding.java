/*
 * Binds PhoneActivity's five views and attaches debounced click listeners to the get-code view,
 * the title-left area and the submit button, each forwarding the clicked view to onViewClicked.
 * tvGetCode is looked up once and used both as a field and as a click source. unbind nulls the
 * fields, detaches the three listeners, and throws if the bindings were already cleared.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  /**
   * One reference for each clickable view, held only so that unbind can remove its listener.
   */
  private View tvGetCodeView;

  private View layoutTitleLeftView;

  private View btnPhoneView;

  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // Needs the content view set first, since every lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etInfoCode = Utils.findRequiredViewAsType(source, R.id.et_info_code, "field 'etInfoCode'", EditText.class);
    target.tvInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'tvInfoPhone'", TextView.class);
    // A single lookup serves both the field and the listener, and castView then enforces the
    // TextView type.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_phone only has a listener, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'onViewClicked'");
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    // A null target means unbind already ran, so the guard stops here before anything is cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etInfoCode = null;
    target.tvInfoPhone = null;
    target.tvGetCode = null;

    // Detaching the listeners releases the activity from these views.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
  }
}
