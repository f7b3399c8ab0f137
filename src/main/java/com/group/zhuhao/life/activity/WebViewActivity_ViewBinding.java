/*
 * Looks up WebViewActivity's title and WebView into its fields and routes a debounced click on the
 * title's left area to onViewClicked. unbind clears the fields, detaches that listener and drops
 * the view. It may run once; a second call throws IllegalStateException.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

/**
 * Binds WebViewActivity's title and page and routes the back click to onViewClicked.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View viewTitleLeft;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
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
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above instead of touching
        // fields that are already null.
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
