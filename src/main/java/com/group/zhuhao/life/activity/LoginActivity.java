/*
 * Launches the app and handles SMS-code login. onCreate skips the form and goes to goNext when the
 * application already has a user id. Otherwise, get-code checks the phone, requests an SMS and
 * starts the countdown after a successful response. Login checks the phone and code, sends them
 * with the key stored under "UMKEY", saves the returned user to preferences and the application,
 * and then goes to goNext. goNext picks community selection or the main screen and finishes this
 * activity.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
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
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.bean.request.LoginReq;
import com.group.zhuhao.life.bean.request.SendMsgReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.SendSmsTimerUtils;
import com.group.zhuhao.life.utils.ToastUtils;

/**
 * 验证码登录：the launcher. A stored login goes straight on to the community choice or the home
 * screen.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_getcode)
    TextView tvLoginGetcode;

    private SendSmsTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return skips setContentView and binding, so none of this screen's fields are
        // set on that path.
        if (!TextUtils.isEmpty(application.getCurrentUserId())) {
            goNext();
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Counts down 60000 ms in 1000 ms steps on the get-code view; it is started only after the
        // SMS request succeeds.
        mCountDownTimerUtils = new SendSmsTimerUtils(tvLoginGetcode, 60000, 1000);
    }

    @OnClick({R.id.tv_login_getcode, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_getcode:
                // If the phone check fails, no request is sent.
                if (checkMobile(etLoginPhone)) {
                    sendMsg(etLoginPhone.getText().toString());
                }
                break;
            case R.id.btn_login:
                // && short-circuits, so the code is checked only after the phone passes.
                if (checkMobile(etLoginPhone) && checkCode(etLoginCode)) {
                    login(etLoginPhone.getText().toString(), etLoginCode.getText().toString());
                }
                break;
        }
    }

    private void sendMsg(String phone) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showToast(getString(R.string.login_lable8));
                // Because the countdown starts only on success, a failed request leaves the
                // get-code view usable right away.
                mCountDownTimerUtils.start();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.sendMsg(new ProgressObserver<>(context, observerOnNextListener, "获取验证码"), new SendMsgReq(phone));
    }

    /**
     * Keeps what the rest of the app reads: userId, phone, userInfo and UTOKEN.
     */
    private void login(String phone, String code) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                String json = GsonUtils.getGson().toJson(response.data);
                UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                // If parsing gives null, nothing is stored and the user stays on the login screen.
                if (userInfo != null) {
                    SPUtils.put("userId", userInfo.id);
                    SPUtils.put("phone", userInfo.phone);
                    SPUtils.put("userInfo", json);
                    SPUtils.put("UTOKEN", userInfo.token);
                    // The application values are set before goNext, which the next screens rely on
                    // without rereading preferences.
                    application.setUserId(userInfo.id);
                    application.setUserInfo(userInfo);
                    goNext();
                }
            }

            @Override
            public void onNetError() {
                LogUtils.e("登录失败");
            }
        };
        // The key stored under "UMKEY" is read, with an empty default when it was never saved.
        String appKey = (String) SPUtils.get("UMKEY", "");
        ApiMethods.login(new ProgressObserver<>(context, observerOnNextListener, "登录"), new LoginReq(phone, code, appKey));
    }

    private void goNext() {
        // Without a chosen community, the user has to pick one before reaching the main screen.
        if (TextUtils.isEmpty(application.getCommunityId())) {
            startActivity(new Intent(context, SelectCommActivity.class));
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
        // Finishing removes the login screen from the back stack, so back from the next screen
        // doesn't return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep ticking on this screen's view after it is gone.
        mCountDownTimerUtils.cancel();
    }
}
