/*
 * Connects GroupInfoActivity's ten view fields to the layout by id. Three views forward clicks to
 * onViewClicked(View): the back area, the notification toggle image and the member row. The toggle
 * image is both a field and a click source. The member row is only a click source and is not
 * stored in the activity. unbind nulls all ten fields and detaches the three listeners, and it
 * throws if it is called a second time.
 */
package com.group.zhuhao.life.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  private View layoutBackView;

  private View ivShopCloseView;

  private View layoutMemberView;

  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // The single-argument form looks up ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as the layoutBack field and as a click source, so it is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onViewClicked dispatches on its id to finish,
        // toggle or open the member list.
        target.onViewClicked(p0);
      }
    });
    // These display-only views get no listeners; a missing id throws with the quoted field name.
    target.tvChatGname = Utils.findRequiredViewAsType(source, R.id.tv_chat_gname, "field 'tvChatGname'", TextView.class);
    target.ivChat1 = Utils.findRequiredViewAsType(source, R.id.iv_chat1, "field 'ivChat1'", ImageView.class);
    target.tvChatChartcount = Utils.findRequiredViewAsType(source, R.id.tv_chat_chartcount, "field 'tvChatChartcount'", TextView.class);
    target.ivChat2 = Utils.findRequiredViewAsType(source, R.id.iv_chat2, "field 'ivChat2'", ImageView.class);
    target.tvCharNickname = Utils.findRequiredViewAsType(source, R.id.tv_char_nickname, "field 'tvCharNickname'", TextView.class);
    target.tvChat1 = Utils.findRequiredViewAsType(source, R.id.tv_chat1, "field 'tvChat1'", TextView.class);
    target.tvCharNotice = Utils.findRequiredViewAsType(source, R.id.tv_char_notice, "field 'tvCharNotice'", TextView.class);
    target.ivChat3 = Utils.findRequiredViewAsType(source, R.id.iv_chat3, "field 'ivChat3'", ImageView.class);
    // The activity reads ivShopClose in initView to set the icon, and clicks on it toggle
    // notification receipt.
    view = Utils.findRequiredView(source, R.id.iv_shop_close, "field 'ivShopClose' and method 'onViewClicked'");
    target.ivShopClose = Utils.castView(view, R.id.iv_shop_close, "field 'ivShopClose'", ImageView.class);
    ivShopCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click target, so only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.layout_member, "method 'onViewClicked'");
    layoutMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupInfoActivity target = this.target;
    // target is nulled before the work starts, so a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.tvChatGname = null;
    target.ivChat1 = null;
    target.tvChatChartcount = null;
    target.ivChat2 = null;
    target.tvCharNickname = null;
    target.tvChat1 = null;
    target.tvCharNotice = null;
    target.ivChat3 = null;
    target.ivShopClose = null;

    // Removing the listeners drops their implicit references to the activity held through target.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    ivShopCloseView.setOnClickListener(null);
    ivShopCloseView = null;
    layoutMemberView.setOnClickListener(null);
    layoutMemberView = null;
  }
}
