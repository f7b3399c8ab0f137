/*
 * Wires a MainFragment to its inflated layout. The constructor fills the fragment's view fields
 * from source, then attaches one listener to each of nine clickable views and keeps those views in
 * clickViews. unbind undoes both steps and clears target, so it may run only once per binding.
 * R.id.iv_main_msg is both a field and a click source, so that one view is bound twice.
 */
package com.group.zhuhao.life.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.group.zhuhao.life.R;
import com.youth.banner.Banner;

/**
 * Binds MainFragment's four view fields and routes clicks on the door, the title bar and the five
 * service items to onViewClicked.
 */
public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the already-unbound flag.
     */
    private MainFragment target;

    /**
     * Same order as ids; kept only so unbind can detach the listeners.
     */
    private View[] clickViews;

    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvMainComm = Utils.findRequiredViewAsType(source, R.id.tv_main_comm, "field 'tvMainComm'", TextView.class);
        target.ivMainMsg = Utils.findRequiredViewAsType(source, R.id.iv_main_msg, "field 'ivMainMsg'", ImageView.class);
        target.bdMapview = Utils.findRequiredViewAsType(source, R.id.bd_mapview, "field 'bdMapview'", MapView.class);
        int[] ids = {R.id.layout_opendoor, R.id.iv_main_msg, R.id.layout_main_title_left, R.id.layout_main_title_right,
                R.id.layout_main_item1, R.id.layout_main_item2, R.id.layout_main_item3, R.id.layout_main_item4,
                R.id.layout_main_item5};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            clickViews[i] = view;
            // Each listener passes on the clicked view itself, so onViewClicked can tell the nine
            // sources apart by getId.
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
        MainFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvMainComm = null;
        target.ivMainMsg = null;
        target.bdMapview = null;

        // Each anonymous listener captures target, so detaching them stops the views from keeping
        // the fragment reachable.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
