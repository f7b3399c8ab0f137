/*
 * Attaches SetPwdActivity's views to its fields and routes clicks on the back area and the next
 * button to onViewClicked, which switches on the view id. Lookups happen once in the constructor;
 * unbind nulls the fields, detaches both listeners and throws if called again.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View layoutTitleLeftClickView;

  private View btnNextClickView;

  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // The decor view is the root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is absent or the view has
    // another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    layoutTitleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwarding p0 lets onViewClicked tell the back area from the next button by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
    // On this screen ed_phone and ed_yanzheng hold the password and the confirmation.
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPassword'", EditText.class);
    target.edPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.ed_yanzheng, "field 'edPasswordConfirm'", EditText.class);
    // The next button shares onViewClicked with the back area; debouncing limits how many register
    // or change requests a quick double tap can send.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // After the first unbind target is null, so a repeat call stops here rather than failing on
    // the cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleBack = null;
    target.tvTitleLeft = null;
    target.layoutTitleLeft = null;
    target.tvTitleRight = null;
    target.layoutTitleRight = null;
    target.edPassword = null;
    target.edPasswordConfirm = null;
    target.btnNext = null;

    // Detaching the listeners releases their references to target.
    layoutTitleLeftClickView.setOnClickListener(null);
    layoutTitleLeftClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
