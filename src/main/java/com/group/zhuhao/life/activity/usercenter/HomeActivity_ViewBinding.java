/*
 * Finds HomeActivity's views under a root view, assigns them to its fields, and forwards clicks on
 * the left title layout and the add button to onViewClicked. The two clickable views are held here
 * so that unbind can remove their listeners as well as clear the fields. unbind may be called only
 * once.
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

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private HomeActivity target;

    /**
     * Left title layout, kept so unbind can detach its listener.
     */
    private View view2131296810;

    /**
     * Add-house button, kept for the same purpose; HomeActivity has no field for it.
     */
    private View view2131296356;

    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the decor view as the root, which contains the views only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", ListView.class);
        target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.layoutNone = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layoutNone'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
        view2131296810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both listeners call the same onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_home, "method 'onViewClicked'");
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // Throws when the bindings were already cleared, so unbind must not be called twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.lvHome = null;
        target.ivNodata = null;
        target.tvNodata = null;
        target.layoutNone = null;

        // Removing the listeners releases the activity reference that each listener captured.
        view2131296810.setOnClickListener(null);
        view2131296810 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
    }
}
