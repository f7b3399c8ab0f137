/*
 * Binds NicknameActivity's title and nickname field, and routes clicks from three views (back,
 * clear and save) to the activity's onViewClicked, which receives the clicked view. All three
 * listeners are debounced and share the same target method, so the activity tells them apart by
 * view id. unbind nulls the two fields and removes the three listeners, and it throws if called
 * again.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  /**
   * These three views exist only to let unbind detach their listeners; the activity has no field
   * for them.
   */
  private View layoutTitleLeftView;

  private View layoutClearView;

  private View tvNickView;

  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // Looks up views in the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id is et_nikeName, and the field and the layout must both use this spelling or the
    // lookup throws.
    target.etNikeName = Utils.findRequiredViewAsType(source, R.id.et_nikeName, "field 'etNikeName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear, "method 'onViewClicked'");
    layoutClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_nick is the save action; it has a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_nick, "method 'onViewClicked'");
    tvNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NicknameActivity target = this.target;
    // The second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNikeName = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutClearView.setOnClickListener(null);
    layoutClearView = null;
    tvNickView.setOnClickListener(null);
    tvNickView = null;
  }
}
