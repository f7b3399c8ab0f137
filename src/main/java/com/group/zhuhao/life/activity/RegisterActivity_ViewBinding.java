/*
 * Connects a RegisterActivity to its layout. It finds each bound id under a root view and assigns
 * it to the matching field. On the six ids in the @OnClick list it attaches a debouncing listener
 * that calls onViewClicked, and it keeps those views in private fields so their listeners can be
 * detached later. unbind clears the activity's fields and listeners, and it throws if the bindings
 * were already cleared.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means unbinding has already happened.
   */
  private RegisterActivity target;

  /**
   * These fields hold the six views that get click listeners, kept so unbind can remove the
   * listeners.
   */
  private View view2131296464;

  private View view2131296402;

  private View view2131296677;

  private View view2131296671;

  private View view2131296678;

  private View view2131296318;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the search root, so the content view must already be set, as
    // RegisterActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A view without a click handler is fetched and type-checked in one call; a missing id or a
    // wrong type raises an error that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // A clickable view is fetched untyped first, so the same instance can be cast into the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    view2131296464 = view;
    // Debouncing drops a click that follows another too closely, so a double tap on the code or
    // next button does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_cleaer, "field 'imgCleaer' and method 'onViewClicked'");
    target.imgCleaer = Utils.castView(view, R.id.img_cleaer, "field 'imgCleaer'", ImageView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edYanzheng = Utils.findRequiredViewAsType(source, R.id.ed_yanzheng, "field 'edYanzheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yanzheng, "field 'tvYanzheng' and method 'onViewClicked'");
    target.tvYanzheng = Utils.castView(view, R.id.tv_yanzheng, "field 'tvYanzheng'", TextView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkXieyi gets no listener; RegisterActivity only reads its checked state when next is
    // pressed.
    target.checkXieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'checkXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_yinsi and btn_next follow the same pattern, and their ids match the @OnClick list in
    // RegisterActivity.
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onViewClicked'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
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
    target.checkXieyi = null;
    target.tvXieyi = null;
    target.tvYinsi = null;
    target.btnNext = null;

    // Each listener captures the activity, so it is removed from its view before the stored
    // reference is dropped.
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
