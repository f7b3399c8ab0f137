/*
 * Binds PointHistoryActivity's fields to views found by id under the given root. It wires clicks
 * on the left title area, with debouncing, to onViewClicked. The right title area is only looked
 * up and stored as a field, with no listener. unbind nulls every field, removes the one listener,
 * and throws if called twice.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class PointHistoryActivity_ViewBinding implements Unbinder {
    private PointHistoryActivity target;

    /**
     * This is the only view given a listener. It is kept so unbind can detach that listener.
     */
    private View view2131296464;

    public PointHistoryActivity_ViewBinding(PointHistoryActivity target) {
        // Searches the window's decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public PointHistoryActivity_ViewBinding(final PointHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and names the
        // field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // The view is looked up once, type-checked by castView, stored for unbind, and then given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
        view2131296464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        // This view is only type-checked and stored. Clicks on the right title area reach no
        // handler.
        target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
    }

    @Override
    public void unbind() {
        PointHistoryActivity target = this.target;
        // A second call to unbind throws here rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivTitleBack = null;
        target.tvTitleLeft = null;
        target.layoutTitleLeft = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.layoutTitleRight = null;
        target.lvHistory = null;

        // Detaching the listener stops this view from calling back into the cleared activity.
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
    }
}
