/*
 * Wires a MineFragment to its inflated layout. The constructor fills the four header fields, then
 * attaches one listener to each of thirteen clickable views and records them in clickViews. unbind
 * clears the fields, detaches those listeners and clears target, and it may run only once. All
 * four header views are also click sources, so each is both bound and listened to.
 */
package com.group.zhuhao.life.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

/**
 * Binds MineFragment's header fields and routes clicks on the header and every row to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-unbound flag.
   */
  private MineFragment target;

  /**
   * Same order as ids; kept only so unbind can detach the listeners.
   */
  private View[] clickViews;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    target.tvMineNick = Utils.findRequiredViewAsType(source, R.id.tv_mine_nick, "field 'tvMineNick'", TextView.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    target.tvMineGender = Utils.findRequiredViewAsType(source, R.id.tv_mine_gender, "field 'tvMineGender'", TextView.class);
    int[] ids = {R.id.iv_mine_head, R.id.tv_mine_nick, R.id.tv_mine_phone, R.id.tv_mine_gender, R.id.tv_mine_home,
        R.id.tv_mine_face, R.id.tv_mine_point, R.id.tv_mine_order, R.id.tv_mine_ticket, R.id.tv_mine_address,
        R.id.tv_mine_wuye, R.id.tv_mine_feedback, R.id.tv_mine_set};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // The clicked view is passed through, so onViewClicked dispatches on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineHead = null;
    target.tvMineNick = null;
    target.tvMinePhone = null;
    target.tvMineGender = null;

    // The anonymous listeners capture target, so detaching them stops the row views from keeping
    // the fragment reachable.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
