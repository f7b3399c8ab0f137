/*
 * Lets the user send feedback. The submit click rejects empty or blank text, and feedback then
 * posts the current user id with the text. A success shows a toast and finishes the screen, while
 * a network error is only logged.
 */
package com.group.zhuhao.life.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.request.FeedbackReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.ToastUtils;

/**
 * 意见反馈：输入内容后提交，成功后关闭。
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_feedback)
    EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.feedback_title));
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.layout_title_left, R.id.btn_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_feedback:
                // Trimming here rejects input of only spaces, but the text sent on the next line
                // keeps its surrounding whitespace.
                if (TextUtils.isEmpty(etFeedback.getText().toString().trim())) {
                    ToastUtils.showToast("请输入反馈内容");
                    return;
                }
                feedback(etFeedback.getText().toString());
                break;
        }
    }

    /**
     * The listener's onNext runs only for a successful response; the screen stays open on a
     * network error, so the user can try again.
     */
    private void feedback(String content) {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                ToastUtils.showToast("提交成功");
                finish();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        // The user id comes from the application, as set at login or restored from storage.
        FeedbackReq req = new FeedbackReq(application.getCurrentUserId(), content);
        ApiMethods.feedback(new ProgressObserver<BaseResponse>(context, listener, "提交反馈"), req);
    }
}
