/*
 * Binds the repair detail screen's views to RepairInfoActivity fields and sends taps on the title
 * bar's left area to onViewClicked. The constructor searches the source view for each id and
 * assigns the result to the activity. unbind clears those fields and the one click listener, and
 * throws if it is called a second time.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class RepairInfoActivity_ViewBinding implements Unbinder {
  private RepairInfoActivity target;

  private View layoutTitleLeftView;

  public RepairInfoActivity_ViewBinding(RepairInfoActivity target) {
    // Uses the window's decor view as the root, so each id below must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RepairInfoActivity_ViewBinding(final RepairInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, and the quoted text names the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    layoutTitleLeftView = view;
    // Debounced, so a tap that arrives while an earlier one is still being handled is dropped and
    // finish is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, because onViewClicked takes no parameters.
        target.onViewClicked();
      }
    });
    target.tvWuyeyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_wuyeyuanyin, "field 'tvWuyeyuanyin'", TextView.class);
    target.tvTimea = Utils.findRequiredViewAsType(source, R.id.tv_timea, "field 'tvTimea'", TextView.class);
    target.tvJijiue = Utils.findRequiredViewAsType(source, R.id.tv_jijiue, "field 'tvJijiue'", TextView.class);
    target.tvDuitime = Utils.findRequiredViewAsType(source, R.id.tv_duitime, "field 'tvDuitime'", TextView.class);
    target.tvShitime = Utils.findRequiredViewAsType(source, R.id.tv_shitime, "field 'tvShitime'", TextView.class);
    target.linWubaoji = Utils.findRequiredViewAsType(source, R.id.lin_wubaoji, "field 'linWubaoji'", LinearLayout.class);
    target.tvRepairContent = Utils.findRequiredViewAsType(source, R.id.tv_repair_content, "field 'tvRepairContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.layoutTitleLeft = null;
    target.tvWuyeyuanyin = null;
    target.tvTimea = null;
    target.tvJijiue = null;
    target.tvDuitime = null;
    target.tvShitime = null;
    target.linWubaoji = null;
    target.tvRepairContent = null;

    // The listener captures the activity, so it is removed to stop the view from calling into the
    // activity after unbinding.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
