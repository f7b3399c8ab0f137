/*
 * Looks up MsgInfoActivity's four text views into its fields and routes a debounced click on the
 * title's left area to onViewClicked. unbind clears those fields, detaches the listener and drops
 * the view. Because target is set to null first, a second call throws instead of clearing twice.
 */
package com.group.zhuhao.life.activity.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

/**
 * Binds MsgInfoActivity's four text views and the back click.
 */
public class MsgInfoActivity_ViewBinding implements Unbinder {
  private MsgInfoActivity target;

  /**
   * Kept only for unbind, which must detach the click listener that holds the activity.
   */
  private View layoutTitleLeftView;

  public MsgInfoActivity_ViewBinding(MsgInfoActivity target) {
    // Binds against the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MsgInfoActivity_ViewBinding(final MsgInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its field description if the id is missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsgInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_info_title, "field 'tvMsgInfoTitle'", TextView.class);
    target.tvMsgInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_info_time, "field 'tvMsgInfoTime'", TextView.class);
    target.tvMsgInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_info_content, "field 'tvMsgInfoContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsgInfoTitle = null;
    target.tvMsgInfoTime = null;
    target.tvMsgInfoContent = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
