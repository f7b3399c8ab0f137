/*
 * Connects FamilyActivity's annotated fields to views found under a root view and sends clicks on
 * both title layouts to onViewClicked. Neither clickable view has a field in the activity. This
 * object keeps them itself so that unbind, which may run only once, can remove their listeners.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class FamilyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings were released.
     */
    private FamilyActivity target;

    /**
     * Left title layout, kept only so unbind can detach its listener.
     */
    private View view2131296810;

    /**
     * Right title layout, kept for the same reason; clicks on it reach onViewClicked even though
     * that method does nothing for its id.
     */
    private View view2131296811;

    public FamilyActivity_ViewBinding(FamilyActivity target) {
        // The search root is the decor view, so setContentView must have run first, as
        // FamilyActivity.onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public FamilyActivity_ViewBinding(final FamilyActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvFamily = Utils.findRequiredViewAsType(source, R.id.lv_family, "field 'lvFamily'", ListView.class);
        target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.layoutNone = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layoutNone'", RelativeLayout.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_family_house, "field 'tvHouse'", TextView.class);
        // The lookup throws with a message naming the method if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
        view2131296810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title_right, "method 'onViewClicked'");
        view2131296811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FamilyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.lvFamily = null;
        target.ivNodata = null;
        target.tvNodata = null;
        target.layoutNone = null;
        target.tvHouse = null;

        // Detaching the listeners drops the reference to the activity that each anonymous listener
        // captured.
        view2131296810.setOnClickListener(null);
        view2131296810 = null;
        view2131296811.setOnClickListener(null);
        view2131296811 = null;
    }
}
