/*
 * Looks up PointActivity's five view fields under a root view and sends taps on the left and right
 * title layouts to one onViewClicked through debouncing listeners; that method tells them apart by
 * view id. Each lookup throws if its id is missing or the view has the wrong type, so the layout
 * must hold all seven ids.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

/**
 * Binds PointActivity's five view fields and routes clicks on both title layouts to
 * onViewClicked.
 */
public class PointActivity_ViewBinding implements Unbinder {
    private PointActivity target;

    private View viewTitleLeft;

    private View viewTitleRight;

    public PointActivity_ViewBinding(PointActivity target) {
        // Uses the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PointActivity_ViewBinding(final PointActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the exception thrown when the view is missing or is
        // not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvScoreNum = Utils.findRequiredViewAsType(source, R.id.tv_score_num, "field 'tvScoreNum'", TextView.class);
        target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
        // Kept only so unbind can remove this listener.
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title_right, "method 'onViewClicked'");
        viewTitleRight = view;
        // Same handler as the left title; onViewClicked separates the two by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PointActivity target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null; any code in it still using them must
        // run before unbind.
        target.tvTitle = null;
        target.tvScore = null;
        target.tvTitleRight = null;
        target.tvScoreNum = null;
        target.lvScore = null;

        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
