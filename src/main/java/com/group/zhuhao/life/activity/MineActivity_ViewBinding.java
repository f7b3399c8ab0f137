/*
 * Links MineActivity's view fields and clicks to its layout. The constructor finds each view in
 * the source tree, casts it to the field's type and stores it on the activity. Ten rows also get a
 * debouncing click listener that forwards to onViewClicked, and their views are kept here. unbind
 * reverses all of this exactly once, clearing the activity's fields and removing those listeners.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first and uses null to detect a second call.
   */
  private MineActivity target;

  /**
   * References to the ten clickable views, kept only so unbind can detach their listeners even for
   * rows that have no field on the activity.
   */
  private View layoutTitleLeftView;
  private View layoutMyRenzhengView;
  private View layoutMyMemberView;
  private View layoutMyScoreView;
  private View layoutMySetView;
  private View layoutMyShareView;
  private View layoutMeTitleView;
  private View layoutMyRentView;
  private View layoutMyFbView;
  private View layoutMyWuyeView;

  public MineActivity_ViewBinding(MineActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole content set by
    // setContentView, so it must be called after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at this point, with
   * the quoted field and method names in the message.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Clickable views are fetched once as a plain View, used both for the cast to the field type
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    layoutTitleLeftView = view;
    // The debouncing wrapper passes a single tap through and drops a rapid repeat, so a double tap
    // cannot start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
    target.imgWodetouxiang = Utils.findRequiredViewAsType(source, R.id.img_wodetouxiang, "field 'imgWodetouxiang'", RoundedImageView.class);
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    target.tvXiaoqunamee = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqunamee, "field 'tvXiaoqunamee'", TextView.class);
    target.linWodemess = Utils.findRequiredViewAsType(source, R.id.lin_wodemess, "field 'linWodemess'", LinearLayout.class);
    target.ivMyRenzheng = Utils.findRequiredViewAsType(source, R.id.iv_my_renzheng, "field 'ivMyRenzheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_renzheng, "field 'layoutMyRenzheng' and method 'onViewClicked'");
    target.layoutMyRenzheng = Utils.castView(view, R.id.layout_my_renzheng, "field 'layoutMyRenzheng'", RelativeLayout.class);
    layoutMyRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyMember = Utils.findRequiredViewAsType(source, R.id.iv_my_member, "field 'ivMyMember'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_member, "field 'layoutMyMember' and method 'onViewClicked'");
    target.layoutMyMember = Utils.castView(view, R.id.layout_my_member, "field 'layoutMyMember'", RelativeLayout.class);
    layoutMyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyScore = Utils.findRequiredViewAsType(source, R.id.iv_my_score, "field 'ivMyScore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_score, "field 'layoutMyScore' and method 'onViewClicked'");
    target.layoutMyScore = Utils.castView(view, R.id.layout_my_score, "field 'layoutMyScore'", RelativeLayout.class);
    layoutMyScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMySet = Utils.findRequiredViewAsType(source, R.id.iv_my_set, "field 'ivMySet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_set, "field 'layoutMySet' and method 'onViewClicked'");
    target.layoutMySet = Utils.castView(view, R.id.layout_my_set, "field 'layoutMySet'", RelativeLayout.class);
    layoutMySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_share, "field 'layoutMyShare' and method 'onViewClicked'");
    target.layoutMyShare = Utils.castView(view, R.id.layout_my_share, "field 'layoutMyShare'", RelativeLayout.class);
    layoutMyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWuye = Utils.findRequiredViewAsType(source, R.id.tv_wuye, "field 'tvWuye'", TextView.class);
    // This row and the three after it exist in the layout only as click targets: no activity field
    // is set, only the stored view and its listener.
    view = Utils.findRequiredView(source, R.id.layout_me_title, "method 'onViewClicked'");
    layoutMeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rent row forwards to onViewClicked, which starts the house list with memberType 2.
    view = Utils.findRequiredView(source, R.id.layout_my_rent, "method 'onViewClicked'");
    layoutMyRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_fb, "method 'onViewClicked'");
    layoutMyFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The property-phone row forwards to onViewClicked, which chooses between the toast and the
    // dialer.
    view = Utils.findRequiredView(source, R.id.layout_my_wuye, "method 'onViewClicked'");
    layoutMyWuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbinding; code that
    // touches them afterwards will fail on null.
    target.tvTitle = null;
    target.ivTitleBack = null;
    target.tvTitleLeft = null;
    target.layoutTitleLeft = null;
    target.tvTitleRight = null;
    target.layoutTitleRight = null;
    target.imgWodetouxiang = null;
    target.tvNicheng = null;
    target.tvXiaoqunamee = null;
    target.linWodemess = null;
    target.ivMyRenzheng = null;
    target.layoutMyRenzheng = null;
    target.ivMyMember = null;
    target.layoutMyMember = null;
    target.ivMyScore = null;
    target.layoutMyScore = null;
    target.ivMySet = null;
    target.layoutMySet = null;
    target.layoutMyShare = null;
    target.tvWuye = null;

    // Each listener is removed before its reference is dropped, so a late tap cannot reach an
    // activity that has been unbound.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutMyRenzhengView.setOnClickListener(null);
    layoutMyRenzhengView = null;
    layoutMyMemberView.setOnClickListener(null);
    layoutMyMemberView = null;
    layoutMyScoreView.setOnClickListener(null);
    layoutMyScoreView = null;
    layoutMySetView.setOnClickListener(null);
    layoutMySetView = null;
    layoutMyShareView.setOnClickListener(null);
    layoutMyShareView = null;
    layoutMeTitleView.setOnClickListener(null);
    layoutMeTitleView = null;
    layoutMyRentView.setOnClickListener(null);
    layoutMyRentView = null;
    layoutMyFbView.setOnClickListener(null);
    layoutMyFbView = null;
    layoutMyWuyeView.setOnClickListener(null);
    layoutMyWuyeView = null;
  }
}
