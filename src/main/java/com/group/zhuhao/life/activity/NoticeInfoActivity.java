/*
 * Shows one notice fetched from the server. initData reads the notice id from the launching
 * intent, and getNoticeInfo requests the notice. On success it fills the author, visibility, date
 * and title labels and renders the notice body as HTML in a WebView. ButterKnife binds the views
 * in onCreate before initView and initData run, so the response handler can write to them. The
 * title bar's left area closes the screen.
 */
package com.group.zhuhao.life.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.NoticeInfoBean;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;

import java.lang.reflect.Type;

public class NoticeInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.layout_title_right)
    RelativeLayout layoutTitleRight;
    @BindView(R.id.img_xtou)
    ImageView imgXtou;
    @BindView(R.id.tv_xpop)
    TextView tvXpop;
    @BindView(R.id.tv_xzhuhuquanxian)
    TextView tvXzhuhuquanxian;
    @BindView(R.id.tv_xriqi)
    TextView tvXriqi;
    @BindView(R.id.tv_xbiaoti)
    TextView tvXbiaoti;
    @BindView(R.id.web_gonggx)
    WebView webGonggx;

    /**
     * Id of the notice to load, set from the "noticeId" intent extra; it stays null when the extra
     * is absent and is sent as it is.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticeinfo);
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable22));
    }

    @Override
    public void initData() {

        // The request starts right after this read, so the id must be set first.
        id = getIntent().getStringExtra("noticeId");
        getNoticeInfo();
    }

    /**
     * Takes no View because only one view is wired to it; the binding calls it without arguments.
     */
    @OnClick({R.id.layout_title_left})
    public void onViewClicked() {
        finish();
    }

    private void getNoticeInfo() {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data part is converted to JSON and parsed back as NoticeInfoBean to get a
                // typed bean.
                Type type = new TypeToken<NoticeInfoBean>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                NoticeInfoBean notice = GsonUtils.getGson().fromJson(json, type);
                tvXpop.setText(notice.realname);
                // isVisible 0 selects the first label; every other value selects the second.
                tvXzhuhuquanxian.setText(notice.isVisible == 0? "全部可见":"仅本小区可见");
                tvXriqi.setText(notice.sendTime);
                tvXbiaoti.setText(notice.title);

                // Settings are applied before loadDataWithBaseURL so the body renders with
                // JavaScript enabled and all zoom, built-in and on-screen controls included,
                // turned off.
                WebSettings webSettings = webGonggx.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(false);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setDisplayZoomControls(false);
                // With a null base URL and UTF-8 encoding, descrip is rendered as an HTML string
                // rather than loaded from an address.
                webGonggx.loadDataWithBaseURL(null, notice.descrip, "text/html", "UTF-8", null);
            }

            @Override
            public void onNetError() {
                // A network error is only logged; the labels and WebView keep what the layout gave
                // them.
                LogUtils.e("失败");
            }
        };
        ApiMethods.getNoticeInfo(new ProgressObserver<>(context, listener), id);
    }


}
