/*
 * Binds PropertyActivity's fields to views found by id under the given root, including the list,
 * the no-data layout and the SmartRefreshLayout. Clicks on both title areas go through debouncing
 * listeners to onViewClicked. The two clickable views are remembered so unbind can detach their
 * listeners. unbind also nulls every field and throws on a second call.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PropertyActivity_ViewBinding implements Unbinder {
    /**
     * unbind nulls this, which also serves as the marker that the binding is already cleared.
     */
    private PropertyActivity target;

    /**
     * These views are held only so unbind can remove the listeners set on them.
     */
    private View view2131296464;
    private View view2131296465;

    public PropertyActivity_ViewBinding(PropertyActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // One lookup serves both the type-checked field and the debounced click listener.
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
        view2131296464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvTitleRight must be found here because initView sets its text to the add label.
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
        target.layoutTitleRight = Utils.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
        view2131296465 = view;
        // The right title area's clicks reach onViewClicked, which starts PropertyAddActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.lvProperty = Utils.findRequiredViewAsType(source, R.id.lv_property, "field 'lvProperty'", ListView.class);
        target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
        // PropertyActivity's initView uses this field right after bind, to turn off load-more and
        // set the refresh listener.
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PropertyActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivTitleBack = null;
        target.tvTitleLeft = null;
        target.layoutTitleLeft = null;
        target.tvTitleRight = null;
        target.layoutTitleRight = null;
        target.ivTitleRight = null;
        target.lvProperty = null;
        target.layoutNodata = null;
        target.layoutRefresh = null;

        // The remembered views let both listeners be detached after the activity's fields are
        // nulled.
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
        view2131296465.setOnClickListener(null);
        view2131296465 = null;
    }
}
