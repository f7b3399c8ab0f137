/*
 * Connects VisitorRecordActivity's bound fields and its click handler to views found under a
 * source view, and undoes this in unbind. The one-argument constructor uses the activity window's
 * decor view as that source. The title-left view is kept in a field so that unbind can remove its
 * listener. unbind can succeed only once; a later call throws IllegalStateException.
 */
package com.group.zhuhao.life.activity.visitor;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class VisitorRecordActivity_ViewBinding implements Unbinder {
  private VisitorRecordActivity target;

  private View view2131296810;

  public VisitorRecordActivity_ViewBinding(VisitorRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitorRecordActivity_ViewBinding(final VisitorRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvRecode = Utils.findRequiredViewAsType(source, R.id.lv_recode, "field 'lvRecode'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    view2131296810 = view;
    // Each click reaches onViewClicked through DebouncingOnClickListener, and onViewClicked
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VisitorRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are released makes any second unbind call fail at the
    // check above.
    this.target = null;

    target.tvTitle = null;
    target.lvRecode = null;

    view2131296810.setOnClickListener(null);
    view2131296810 = null;
  }
}
