/*
 * Links ModifyPhoneActivity's eleven view fields to the layout and routes three taps (the back
 * area, the code label and the confirm button) to onClick. Each lookup is required, so a layout
 * missing one of these ids throws while binding. unbind clears the fields and detaches the three
 * listeners, and it may run only once.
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

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; unbind nulls it and treats a null as already unbound.
   */
  private ModifyPhoneActivity target;

  /**
   * Kept so unbind can remove each click listener after the activity's fields have been cleared.
   */
  private View layoutTitleLeftView;
  private View tvYanzhengView;
  private View btnNextView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // The decor view holds the content set by setContentView, so binding must follow that call, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // The clear icon is only bound as a field; it gets no click listener here.
    target.imgCleaer = Utils.findRequiredViewAsType(source, R.id.img_cleaer, "field 'imgCleaer'", ImageView.class);
    target.edYanzheng = Utils.findRequiredViewAsType(source, R.id.ed_yanzheng, "field 'edYanzheng'", EditText.class);
    // tvYanzheng is both a click target and the view the SMS countdown updates.
    view = Utils.findRequiredView(source, R.id.tv_yanzheng, "field 'tvYanzheng' and method 'onClick'");
    target.tvYanzheng = Utils.castView(view, R.id.tv_yanzheng, "field 'tvYanzheng'", TextView.class);
    tvYanzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button forwards to onClick, where validation runs before doChange.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleBack = null;
    target.tvTitleLeft = null;
    target.layoutTitleLeft = null;
    target.tvTitleRight = null;
    target.layoutTitleRight = null;
    target.edPhone = null;
    target.imgCleaer = null;
    target.edYanzheng = null;
    target.tvYanzheng = null;
    target.btnNext = null;

    // Listeners are detached so a tap after unbinding cannot call onClick on an activity whose
    // fields are now null.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvYanzhengView.setOnClickListener(null);
    tvYanzhengView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
