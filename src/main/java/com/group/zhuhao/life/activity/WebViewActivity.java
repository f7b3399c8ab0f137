/*
 * Shows a web page in a WebView. initView sets the title from webTitle, turns on JavaScript and
 * sets a WebViewClient, and initData then loads the URL extra. The back control steps back through
 * the page history before it closes the screen.
 */
package com.group.zhuhao.life.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;

/**
 * Shows the page at extra URL under the title webTitle.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("webTitle"));
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps followed links inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
