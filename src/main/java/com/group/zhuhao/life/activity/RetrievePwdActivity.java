/*
 * Runs the first step of password recovery: phone number, SMS code, then submit. A tap on the code
 * text checks the phone and calls sendMsg; only a successful send starts the 60-second countdown
 * on that text. A tap on next checks phone and code and calls forgetPwd; on success SetPwdActivity
 * opens in retrieve mode carrying both values. The countdown object is created in initData and
 * cancelled in onDestroy, and getCode's success handler relies on it already existing.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.request.SendMsgReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SendSmsTimerUtils;
import com.group.zhuhao.life.utils.ToastUtils;

/**
 * @Package: com.group.zhuhao.life.activity
 * @ClassName: RetrievePwdActivity
 * @Description: 找回密码
 */
public class RetrievePwdActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.layout_title_right)
    RelativeLayout layoutTitleRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //手机号
    @BindView(R.id.ed_phone)
    EditText edPhone;
    //清除编辑框内容
    @BindView(R.id.img_cleaer)
    ImageView imgCleaer;
    //验证码
    @BindView(R.id.ed_yanzheng)
    EditText edYanzheng;
    //获取验证码
    @BindView(R.id.tv_yanzheng)
    TextView tvYanzheng;
    //下一步
    @BindView(R.id.btn_next)
    Button btnNext;
    //定义记时器
    private SendSmsTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_retrieve);
        initStatusBarBlue();
        // Here binding follows the status-bar setup but still precedes initView, which needs
        // tvTitle.
        ButterKnife.bind(RetrievePwdActivity.this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.title_lable1));
    }

    @Override
    public void initData() {
        // Counts down 60000 ms in 1000 ms steps on tvYanzheng, i.e. 60 ticks; both colour
        // arguments are the same white resource.
        mCountDownTimerUtils = new SendSmsTimerUtils(tvYanzheng, 60000, 1000, R.color.white, R.color.white);
    }

    @OnClick({R.id.layout_title_left, R.id.tv_yanzheng, R.id.btn_next})
    void onClick(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.layout_title_left:
                finish();
                break;
            //获取验证码
            case R.id.tv_yanzheng:
                // When checkMobile returns false the click ends here and no request is sent.
                if (!checkMobile(edPhone)) {
                    return;
                }
                getCode(edPhone.getText().toString());
                break;
            //下一步
            case R.id.btn_next:
                // Next validates on its own, since it can be tapped without a code ever having
                // been requested.
                if (!checkMobile(edPhone)) {
                    return;
                }
                if (!checkCode(edYanzheng)) {
                    return;
                }
                doNext(edPhone.getText().toString(), edYanzheng.getText().toString());
                break;
        }
    }

    private void getCode(String phone) {
        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseBean) {
                // The toast and countdown follow only a successful send; a failure is just logged
                // and the countdown stays unstarted.
                ToastUtils.showToast(getString(R.string.network_alert1));
                mCountDownTimerUtils.start();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.sendMsg(new ProgressObserver<BaseResponse>(context, observerOnNextListener), new SendMsgReq(phone));

    }

    /**
     * code receives the text of edYanzheng, and it is passed to forgetPwd along with the phone.
     */
    private void doNext(String phone, String code) {
        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseBean) {
                // The phone and code extras are read from the edit fields as they stand when the
                // response arrives; this activity is not finished.
                Intent intent = new Intent(context, SetPwdActivity.class);
                // isFromRetrieve switches SetPwdActivity to its new-password title and to
                // changePwd instead of doRegister.
                intent.putExtra("isFromRetrieve", true);
                intent.putExtra("phone", edPhone.getText().toString());
                intent.putExtra("code", edYanzheng.getText().toString());
                startActivity(intent);
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.forgetPwd(new ProgressObserver<>(context, observerOnNextListener), phone, code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep ticking on this screen's view after it is gone.
        mCountDownTimerUtils.cancel();
    }
}
