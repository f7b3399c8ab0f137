/*
 * Looks up SelectCommActivity's title, city list and community list into its fields. Item clicks
 * on the community list go to ItemClick with the row position, and a debounced click on the
 * title's left area goes to onViewClicked. Both listened views are kept so that unbind can detach
 * them after clearing the fields; a second unbind throws.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

/**
 * Binds SelectCommActivity's three view fields, the back click and the community list's item
 * clicks.
 */
public class SelectCommActivity_ViewBinding implements Unbinder {
    private SelectCommActivity target;

    private View viewTitleLeft;

    private View viewCommunity;

    public SelectCommActivity_ViewBinding(SelectCommActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCommActivity_ViewBinding(final SelectCommActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
        // One lookup supplies both the lvCommunity field and the view that gets the item listener;
        // a missing id throws with this description.
        view = Utils.findRequiredView(source, R.id.lv_community, "field 'lvCommunity' and method 'ItemClick'");
        target.lvCommunity = Utils.castView(view, R.id.lv_community, "field 'lvCommunity'", ListView.class);
        viewCommunity = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View clicked, int position, long id) {
                // Only the position is passed on, and ItemClick reads the row from its own
                // communities list. Item clicks are not debounced the way the back click is.
                target.ItemClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectCommActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.lvCity = null;
        target.lvCommunity = null;

        ((AdapterView<?>) viewCommunity).setOnItemClickListener(null);
        // Removing the item listener before dropping the view means the list no longer holds the
        // activity through the anonymous listener.
        viewCommunity = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
