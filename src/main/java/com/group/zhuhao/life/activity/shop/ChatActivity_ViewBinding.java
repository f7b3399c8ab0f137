/*
 * Binds ChatActivity's back layout, title text and fragment container by id. The back area and the
 * chat-settings area both forward clicks to onViewClicked(View), which tells them apart by view
 * id. The settings view is kept only here and not in the activity. unbind runs once, clearing the
 * fields and detaching both listeners.
 */
package com.group.zhuhao.life.activity.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View layoutBackView;

  private View layoutChatSetView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvChatGname = Utils.findRequiredViewAsType(source, R.id.tv_chat_gname, "field 'tvChatGname'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // Only a listener is needed here, so the view is kept in this class and not assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.layout_chat_set, "method 'onViewClicked'");
    layoutChatSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.tvChatGname = null;
    target.container = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutChatSetView.setOnClickListener(null);
    layoutChatSetView = null;
  }
}
