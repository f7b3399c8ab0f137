/*
 * ButterKnife view binding for UserHouseListActivity, created by ButterKnife.bind in onCreate. The
 * constructor finds each view under the source view, writes it into the activity's package-private
 * fields, and routes list row taps to ItemClick and title-bar taps to onViewClicked. unbind
 * reverses this once. It clears the fields and removes the listeners through the view references
 * kept here.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserHouseListActivity_ViewBinding implements Unbinder {
    private UserHouseListActivity target;

    /**
     * Views that received listeners are kept so unbind can detach them.
     */
    private View lvLocationView;
    private View layoutTitleLeftView;
    private View layoutTitleRightView;

    /**
     * The default source is the window's decor view, so this must run after setContentView has
     * filled it.
     */
    public UserHouseListActivity_ViewBinding(UserHouseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserHouseListActivity_ViewBinding(final UserHouseListActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes ButterKnife throw, with the quoted text naming
        // the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUhouseName = Utils.findRequiredViewAsType(source, R.id.tv_uhouse_name, "field 'tvUhouseName'", TextView.class);
        target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
        // The list view is looked up once because it serves both as a field and as the source of
        // item clicks.
        View view = Utils.findRequiredView(source, R.id.lv_location, "field 'lvLocation' and method 'ItemClick'");
        target.lvLocation = Utils.castView(view, R.id.lv_location, "field 'lvLocation'", ListView.class);
        lvLocationView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // p2 is the clicked row's position, which ItemClick uses as an index into houses.
                target.ItemClick(p2);
            }
        });
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
        layoutTitleLeftView = view;
        // The debouncing listener drops repeat clicks that arrive back to back. The left title
        // area leads to finish() in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // onViewClicked's switch has no case for this id, so a tap on the right title area falls
        // through with no action.
        view = Utils.findRequiredView(source, R.id.layout_title_right, "method 'onViewClicked'");
        layoutTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserHouseListActivity target = this.target;
        // unbind can run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvUhouseName = null;
        target.layoutNodata = null;
        target.lvLocation = null;
        target.layoutRefresh = null;

        ((AdapterView<?>) lvLocationView).setOnItemClickListener(null);
        lvLocationView = null;
        layoutTitleLeftView.setOnClickListener(null);
        layoutTitleLeftView = null;
        layoutTitleRightView.setOnClickListener(null);
        layoutTitleRightView = null;
    }
}
