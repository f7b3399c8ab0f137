/*
 * Connects GroupMemberActivity's view fields to views found under a root view and sends clicks on
 * the back layout to onViewClicked. The one-argument constructor uses the activity's window decor
 * view as that root. unbind sets the fields to null, removes the click listener, and may run only
 * once.
 */
package com.group.zhuhao.life.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.SideBar;

public class GroupMemberActivity_ViewBinding implements Unbinder {
  private GroupMemberActivity target;

  /**
   * The back layout is kept here so unbind can remove its listener.
   */
  private View view2131296689;

  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131296689 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
    target.tvChatGname = Utils.findRequiredViewAsType(source, R.id.tv_chat_gname, "field 'tvChatGname'", TextView.class);
    target.lvFamily = Utils.findRequiredViewAsType(source, R.id.lv_family, "field 'lvFamily'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @Override
  public void unbind() {
    GroupMemberActivity target = this.target;
    // A second unbind finds target null and throws, so bindings are cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.ivMember = null;
    target.tvChatGname = null;
    target.lvFamily = null;
    target.dialog = null;
    target.sidrbar = null;

    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
