/*
 * Carries out the bindings that InviteWxActivity declares with annotations. The constructor looks
 * up the title, grid and house views into the activity's fields and routes clicks on the back
 * layout, house selector and invite button to onViewClicked. unbind reverses both steps, and it
 * may run only once.
 */
package com.group.zhuhao.life.activity.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.MyGridView;

public class InviteWxActivity_ViewBinding implements Unbinder {
  private InviteWxActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners later.
   */
  private View view2131296810;

  private View view2131296801;

  private View view2131296359;

  public InviteWxActivity_ViewBinding(InviteWxActivity target) {
    // Single-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public InviteWxActivity_ViewBinding(final InviteWxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvInviteWx = Utils.findRequiredViewAsType(source, R.id.gv_invite_wx, "field 'gvInviteWx'", MyGridView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_invite_home_wx, "field 'tvHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    view2131296810 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to
    // onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_home, "method 'onViewClicked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_wx, "method 'onViewClicked'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteWxActivity target = this.target;
    // The target is cleared first, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gvInviteWx = null;
    target.tvHouse = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
