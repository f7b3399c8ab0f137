/*
 * Connects PointActivity's view fields and clicks to the inflated layout. The constructor looks up
 * each required view by id under the given root, which defaults to the window's decor view. It
 * stores each view in the matching activity field and attaches debouncing click listeners to both
 * title areas that forward to onViewClicked. The two clicked views are kept so unbind can detach
 * their listeners. unbind also nulls every activity field and may run only once.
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

public class PointActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which also marks the binding as already cleared.
     */
    private PointActivity target;

    /**
     * These views are held only so unbind can remove the listeners set on them.
     */
    private View view2131296464;
    private View view2131296465;

    public PointActivity_ViewBinding(PointActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PointActivity_ViewBinding(final PointActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // string names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // One lookup serves two purposes: castView type-checks the view for the field, and the
        // same view gets the click listener.
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
        view2131296464 = view;
        // The debouncing listener ignores clicks that arrive too quickly after the previous one,
        // so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
        target.layoutTitleRight = Utils.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
        view2131296465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvXwintegral = Utils.findRequiredViewAsType(source, R.id.tv_xwintegral, "field 'tvXwintegral'", TextView.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
    }

    @Override
    public void unbind() {
        PointActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivTitleBack = null;
        target.tvTitleLeft = null;
        target.layoutTitleLeft = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.layoutTitleRight = null;
        target.tvXwintegral = null;
        target.lvHistory = null;

        // The saved view references are what let the listeners be detached after the activity's
        // fields are nulled.
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
        view2131296465.setOnClickListener(null);
        view2131296465 = null;
    }
}
