/*
 * Connects RetrievePwdActivity's views to its fields and sends clicks on the back area, the code
 * text and the next button all to onClick, which tells them apart by view id. Views are found once
 * in the constructor under the source view; unbind clears every field and all three click
 * listeners and may run only once.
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

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  private RetrievePwdActivity target;

  private View layoutTitleLeftClickView;

  private View tvYanzhengClickView;

  private View btnNextClickView;

  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    // The decor view is the search root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this lookup throw with the quoted field name,
    // so layout and field types must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // The description names both the field and onClick because this one view serves both.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    layoutTitleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is forwarded so that onClick's switch on getId can choose the
        // branch.
        target.onClick(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.imgCleaer = Utils.findRequiredViewAsType(source, R.id.img_cleaer, "field 'imgCleaer'", ImageView.class);
    target.edYanzheng = Utils.findRequiredViewAsType(source, R.id.ed_yanzheng, "field 'edYanzheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yanzheng, "field 'tvYanzheng' and method 'onClick'");
    target.tvYanzheng = Utils.castView(view, R.id.tv_yanzheng, "field 'tvYanzheng'", TextView.class);
    tvYanzhengClickView = view;
    // Each clickable view gets its own debouncing listener, yet all three end in the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePwdActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the click views already set to
    // null.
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

    // Removing the listeners breaks the links from the views back to target.
    layoutTitleLeftClickView.setOnClickListener(null);
    layoutTitleLeftClickView = null;
    tvYanzhengClickView.setOnClickListener(null);
    tvYanzhengClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
