/*
 * Fills MsgCenterActivity's five view fields from the layout. Item clicks on the group list go to
 * ItemClick with the row position, and a debounced click on the title's left area goes to
 * onViewClicked. The two listened views are kept so that unbind can detach their listeners after
 * clearing the fields. unbind runs once; a second call throws.
 */
package com.group.zhuhao.life.activity.msg;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

/**
 * Binds MsgCenterActivity's views, the back click and the group list's item click.
 */
public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  /**
   * Held only so that unbind can remove the item listener.
   */
  private View lvMsgGroupView;

  private View layoutTitleLeftView;

  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The same found view serves the lvMsgGroup field and the item listener; if the id is absent,
    // the lookup throws with this text.
    view = Utils.findRequiredView(source, R.id.lv_msg_group, "field 'lvMsgGroup' and method 'ItemClick'");
    target.lvMsgGroup = Utils.castView(view, R.id.lv_msg_group, "field 'lvMsgGroup'", ListView.class);
    lvMsgGroupView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the adapter position, the index that ItemClick uses into myDatas.
        target.ItemClick(p2);
      }
    });
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutNone = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layoutNone'", RelativeLayout.class);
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
    MsgCenterActivity target = this.target;
    // A second unbind reaches this check with target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvMsgGroup = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.layoutNone = null;

    ((AdapterView<?>) lvMsgGroupView).setOnItemClickListener(null);
    lvMsgGroupView = null;
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
