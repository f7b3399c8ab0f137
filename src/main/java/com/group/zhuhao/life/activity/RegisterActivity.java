/*
 * First step of registration. The user enters a phone number, requests an SMS code and ticks the
 * agreement, and then the number and code are handed to SetPwdActivity. onCreate binds the views
 * before initView sets the title and initData creates the countdown timer on the code button. The
 * success callback of a code request starts that timer, so the timer must exist before any request
 * is answered. Code requests go through ApiMethods.sendMsg wrapped in a ProgressObserver.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class RegisterActivity extends BaseActivity {

    /**
     * Created in initData and started only after the server accepts a code request; onDestroy
     * cancels it.
     */
    private SendSmsTimerUtils mCountDownTimerUtils;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.img_cleaer)
    ImageView imgCleaer;
    @BindView(R.id.ed_yanzheng)
    EditText edYanzheng;
    @BindView(R.id.tv_yanzheng)
    TextView tvYanzheng;
    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.btn_next)
    Button btnNext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to come before initView and initData, which both read bound fields.
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.register));

    }

    @Override
    public void initData() {
        // Counts down 60000 ms in 1000 ms ticks on tvYanzheng; both colour arguments are white.
        mCountDownTimerUtils = new SendSmsTimerUtils(tvYanzheng, 60000L, 1000L,R.color.white,R.color.white);

    }


    /**
     * One handler serves all six listed ids; ButterKnife wires each of them to this method.
     */
    @OnClick({R.id.layout_title_left, R.id.img_cleaer,  R.id.tv_yanzheng, R.id.tv_xieyi, R.id.tv_yinsi, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.img_cleaer:
                // Clears only the phone field; any typed code stays in edYanzheng.
                edPhone.setText("");
                break;

            case R.id.tv_yanzheng:
                // If checkMobile returns false, no code request is sent.
                if(!checkMobile(edPhone)){
                    return;
                }
                getCode(edPhone.getText().toString());
                break;
            case R.id.tv_xieyi:
                break;
            case R.id.tv_yinsi:
                break;
            case R.id.btn_next:
                // Checks run in the order phone, code, agreement, and the first failure stops the
                // flow. Only the agreement check shows its toast here.
                if(!checkMobile(edPhone)){
                    return;
                }
                if(!checkCode(edYanzheng)){
                    return;
                }
                if(!checkXieyi.isChecked()){
                    ToastUtils.showToast(getString(R.string.login_alert6));
                    return;
                }
                // The code is not checked against the server at this step; it travels to
                // SetPwdActivity as the extra "code", with the number as "phone".
                Intent intent=new Intent(context,SetPwdActivity.class);
                intent.putExtra("phone",edPhone.getText().toString());
                intent.putExtra("code",edYanzheng.getText().toString());
                startActivity(intent);
                break;
        }
    }

    private void getCode(String phone){
        // The countdown starts only on a successful response. A network error is just logged, with
        // no toast and no timer.
        ObserverOnNextListener onNextListener=new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showToast(getString(R.string.network_alert1));
                mCountDownTimerUtils.start();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        // ProgressObserver takes the activity context and the listener, and receives the result of
        // the sendMsg call.
        ApiMethods.sendMsg(new ProgressObserver<>(context,onNextListener),new SendMsgReq(phone));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep ticking on this screen's view after it is gone.
        mCountDownTimerUtils.cancel();
    }
}
