/*
 * Looks up the three tab labels into MainActivity's fields and attaches one debounced listener per
 * tab that calls onViewClicked, which tells the tabs apart by view id. The listened views are kept
 * in tabViews in the order of ids so that unbind can detach each listener. unbind may run only
 * once and throws on a second call.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

/**
 * Binds MainActivity's three tab fields and routes clicks on the three tabs to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View[] tabViews;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
        target.tvTabShop = Utils.findRequiredViewAsType(source, R.id.tv_tab_shop, "field 'tvTabShop'", TextView.class);
        target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
        // The order here decides only the slots in tabViews; each listener passes on the clicked
        // view itself, so routing does not depend on the index.
        int[] ids = {R.id.tv_tab_home, R.id.tv_tab_shop, R.id.tv_tab_mine};
        tabViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            tabViews[i] = view;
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
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabHome = null;
        target.tvTabShop = null;
        target.tvTabMine = null;

        // tabViews is null only after an unbind that already ran, and that case has thrown at the
        // check above.
        for (View view : tabViews) {
            view.setOnClickListener(null);
        }
        tabViews = null;
    }
}
