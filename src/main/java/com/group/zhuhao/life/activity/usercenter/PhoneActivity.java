/*
 * Changes the account's bound phone number through a two-step SMS flow. The current number comes
 * from SharedPreferences and is shown in masked form. Requesting a code checks the new number
 * first, and a successful send starts the countdown on the get-code view. Submitting checks both
 * the number and the code, then sends them with the user id. On success the new number is written
 * back to preferences and returned to the caller. The countdown created in initData is cancelled
 * in onDestroy.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.request.ModifyPhoneReq;
import com.group.zhuhao.life.bean.request.SendMsgReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.PatternUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.SendSmsTimerUtils;
import com.group.zhuhao.life.utils.ToastUtils;

public class PhoneActivity extends BaseActivity {

    /**
     * Bound by PhoneActivity_ViewBinding; tvGetCode is both clicked and driven by the countdown.
     */
    TextView tvTitle;
    EditText etPhone;
    EditText etInfoCode;
    TextView tvInfoPhone;
    TextView tvGetCode;

    /**
     * 当前手机号
     */
    private String phone;

    /**
     * 计时工具
     */
    private SendSmsTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView runs before binding, because the binding looks up views in the window's
        // decor view.
        setContentView(R.layout.activity_modify_phone);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.info_lable7));
    }

    @Override
    public void initData() {
        // With no stored value this is "", which an empty input never reaches because the empty
        // check in checkMobile comes first.
        phone = (String) SPUtils.get("phone", "");
        tvInfoPhone.setText(PatternUtils.modifyPhone(phone));
        // The countdown is only created here; it first starts in sendMsg after a code is sent
        // successfully.
        mCountDownTimerUtils = new SendSmsTimerUtils(tvGetCode, 60000L, 1000L);
    }

    /**
     * 手机验证
     */
    private boolean checkMobile() {
        // The checks run in order and stop at the first failure, so only one toast shows: empty,
        // then bad format, then same as the current number.
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showToast(getString(R.string.login_alert1));
            return false;
        } else if (!PatternUtils.isMobileno(etPhone.getText().toString())) {
            ToastUtils.showToast(getString(R.string.login_alert2));
            return false;
        } else if (etPhone.getText().toString().equals(phone)) {
            ToastUtils.showToast("该手机号与当前绑定的手机号相同");
            return false;
        }
        return true;
    }

    /**
     * 验证码验证
     */
    protected boolean checkCode() {
        if (TextUtils.isEmpty(etInfoCode.getText())) {
            ToastUtils.showToast(getString(R.string.login_alert3));
            return false;
        } else if (etInfoCode.getText().toString().length() < 6) {
            ToastUtils.showToast(getString(R.string.login_alert4));
            return false;
        }
        return true;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_phone:
                // Short-circuit order: the code is checked only after the number passes, so a bad
                // number never also shows a code toast.
                if (checkMobile() && checkCode()) {
                    doModify(etPhone.getText().toString(), etInfoCode.getText().toString());
                }
                break;
            case R.id.tv_getCode:
                // Sending a code needs only a valid new number, and the code field is not checked.
                if (checkMobile()) {
                    sendMsg(etPhone.getText().toString());
                }
            // The tv_getCode case has no break and continues into default, which only breaks.
            default:
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    private void sendMsg(String phone) {
        ObserverOnNextListener observer = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showToast(getString(R.string.login_lable8));
                // The countdown starts only after the server accepts the send; a failure just logs
                // and leaves the view as it was.
                mCountDownTimerUtils.start();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        SendMsgReq req = new SendMsgReq(phone);
        ApiMethods.sendMsg(new ProgressObserver<>(context, observer, "获取验证码"), req);
    }


    /**
     * 修改手机号
     *
     * @param phone 手机号
     * @param code  验证码
     */
    private void doModify(final String phone, String code) {
        // phone is final because the success callback uses it both for the result and for
        // preferences.
        ObserverOnNextListener observer = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showToast(getString(R.string.modify_ok));
                Intent intent = new Intent();
                intent.putExtra("phone", phone);
                // Storing the number keeps later reads of "phone" in preferences in step with the
                // server.
                SPUtils.put("phone", phone);
                // The caller receives RESULT_OK with the new number under the key "phone".
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        // The request carries the user id, the new number and the code, and the server decides
        // whether the code is valid.
        ModifyPhoneReq req = new ModifyPhoneReq();
        req.baseId = application.getCurrentUserId();
        req.phone = phone;
        req.code = code;
        ApiMethods.modifyPhone(new ProgressObserver<>(context, observer, "获取验证码"), req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep ticking on this screen's view after it is gone.
        mCountDownTimerUtils.cancel();
    }
}
