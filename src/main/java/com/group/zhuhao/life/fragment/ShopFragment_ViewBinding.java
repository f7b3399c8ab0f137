/*
 * Ties ShopFragment's view fields to its layout and routes clicks on four of those views to
 * onViewClicked. The constructor looks up each id in source and casts the view to the field's
 * type. For each clickable view it also keeps the view in a field of its own and sets a listener
 * that forwards the click to the fragment. unbind nulls every field and removes those four
 * listeners; it can run only once, and a second call throws.
 */
package com.group.zhuhao.life.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private ShopFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the three
   * view fields below.
   */
  private View tvShopXiaoquNameView;

  private View ivShopGroupView;

  private View layoutShopActionView;

  private View layoutChatView;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and castView then fails if the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_shop_xiaoqu_name, "field 'tvShopXiaoquName' and method 'onViewClicked'");
    target.tvShopXiaoquName = Utils.castView(view, R.id.tv_shop_xiaoqu_name, "field 'tvShopXiaoquName'", TextView.class);
    tvShopXiaoquNameView = view;
    // Forwards the clicked view to onViewClicked, where its id picks the case. The debouncing
    // listener drops a further click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_group, "field 'ivShopGroup' and method 'onViewClicked'");
    target.ivShopGroup = Utils.castView(view, R.id.iv_shop_group, "field 'ivShopGroup'", ImageView.class);
    ivShopGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.ivShopGroupName = Utils.findRequiredViewAsType(source, R.id.iv_shop_group_name, "field 'ivShopGroupName'", TextView.class);
    target.layoutShopGroupname = Utils.findRequiredViewAsType(source, R.id.layout_shop_groupname, "field 'layoutShopGroupname'", LinearLayout.class);
    target.tvShopGroupMsg = Utils.findRequiredViewAsType(source, R.id.tv_shop_group_msg, "field 'tvShopGroupMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_shop_action, "field 'layoutShopAction' and method 'onViewClicked'");
    target.layoutShopAction = Utils.castView(view, R.id.layout_shop_action, "field 'layoutShopAction'", LinearLayout.class);
    layoutShopActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvShop = Utils.findRequiredViewAsType(source, R.id.lv_shop, "field 'lvShop'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_chat, "field 'layoutChat' and method 'onViewClicked'");
    target.layoutChat = Utils.castView(view, R.id.layout_chat, "field 'layoutChat'", RelativeLayout.class);
    layoutChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last views are only read and changed by the fragment, so no view reference is kept for
    // them.
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutNone = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layoutNone'", RelativeLayout.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.ivQuite = Utils.findRequiredViewAsType(source, R.id.iv_quite, "field 'ivQuite'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvShopXiaoquName = null;
    target.ivShopGroup = null;
    target.ivShopGroupName = null;
    target.layoutShopGroupname = null;
    target.tvShopGroupMsg = null;
    target.layoutShopAction = null;
    target.lvShop = null;
    target.layoutChat = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.layoutNone = null;
    target.layoutRefresh = null;
    target.ivQuite = null;

    // Removing the listeners stops clicks on these views from reaching the fragment after unbind.
    tvShopXiaoquNameView.setOnClickListener(null);
    tvShopXiaoquNameView = null;
    ivShopGroupView.setOnClickListener(null);
    ivShopGroupView = null;
    layoutShopActionView.setOnClickListener(null);
    layoutShopActionView = null;
    layoutChatView.setOnClickListener(null);
    layoutChatView = null;
  }
}
