/*
 * Runs the change-phone screen on the layout that password retrieval also uses, retitled and with
 * the button relabelled. Tapping the code label checks the number and requests an SMS code; only
 * when the server accepts does the countdown on that label start. The confirm button checks the
 * number and the code, then sends ModifyPhoneReq with the user id cached in SPUtils; on success
 * the user is sent to login. The timer is created in initData and cancelled in onDestroy.
 */
package com.group.zhuhao.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.SendSmsTimerUtils;
import com.group.zhuhao.life.utils.ToastUtils;

public class ModifyPhoneActivity extends BaseActivity {
    ImageView ivTitleBack;
    TextView tvTitleLeft;
    RelativeLayout layoutTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    RelativeLayout layoutTitleRight;
    EditText edPhone;
    ImageView imgCleaer;
    EditText edYanzheng;
    TextView tvYanzheng;
    Button btnNext;
    /**
     * Created in initData, so onDestroy relies on onCreate having reached that call.
     */
    private SendSmsTimerUtils mCountDownTimerUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout must contain every id that ModifyPhoneActivity_ViewBinding requires,
        // or binding throws.
        setContentView(R.layout.activity_pwd_retrieve);
        initStatusBarBlue();
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {

        // Only the title and button text differ from the reused layout; both fields need binding
        // to have run above.
        tvTitle.setText(getString(R.string.mine_lable9));
        btnNext.setText(getString(R.string.confirm));
    }

    @Override
    public void initData() {
        // Counts down 60000 ms in 1000 ms ticks, about 60 updates on tvYanzheng; both colour
        // arguments are white.
        mCountDownTimerUtils = new SendSmsTimerUtils(tvYanzheng, 1000 * 60, 1000, R.color.white, R.color.white);

    }

    /**
     * Invoked only through the listeners in ModifyPhoneActivity_ViewBinding; a failed check
     * returns early, so no request is sent for bad input.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (!checkMobile(edPhone)) {
                    return;
                }
                if (!checkCode(edYanzheng)) {
                    return;
                }
                // Both values are read again at the moment of the tap, after validation, so the
                // request sends exactly the text that was checked.
                doChange(edPhone.getText().toString(), edYanzheng.getText().toString());
                break;
            case R.id.tv_yanzheng:
                //获取验证码
                if (!checkMobile(edPhone)) {
                    return;
                }
                getCode(edPhone.getText().toString());
                break;
            case R.id.layout_title_left:
                finish();
                break;
        }
    }

    private void getCode(String account) {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showToast(getString(R.string.network_alert1));
                // Starting the countdown only on success means a failed send leaves the label
                // ready for an immediate retry.
                mCountDownTimerUtils.start();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        // Uses the two-argument ProgressObserver form, unlike MineActivity's refresh, which passes
        // an extra false.
        ApiMethods.sendMsg(new ProgressObserver<BaseResponse>(context, listener), new SendMsgReq(account));
    }

    private void doChange(String phone, String code) {
        // Reads the same "userId" key that MineActivity uses for its profile request.
        String userId = (String) SPUtils.get("userId", "");
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showToast("手机号更换成功");
                // A successful change ends at login; onNetError below is empty, so a failure keeps
                // the user on this screen with the fields unchanged.
                goLoginActivity();
            }

            @Override
            public void onNetError() {

            }
        };
        ModifyPhoneReq req = new ModifyPhoneReq();
        req.baseId = userId;
        req.phone = phone;
        req.code = code;
        ApiMethods.modifyPhone(new ProgressObserver<BaseResponse>(context, observerOnNextListener), req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep ticking on this screen's view after it is gone.
        mCountDownTimerUtils.cancel();
    }
}
