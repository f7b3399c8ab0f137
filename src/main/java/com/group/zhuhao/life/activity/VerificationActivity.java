/*
 * Lets a signed-in user confirm a house binding by SMS. The stored phone number is shown
 * read-only. A tap on the code label asks the server to send a code and starts a countdown on that
 * label. The submit button sends the code with the room, community, card, name and role values
 * that arrived in the launching Intent. A successful submission returns RESULT_OK with an ok extra
 * to the caller and closes the screen.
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

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.request.SendMsgReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.SendSmsTimerUtils;
import com.group.zhuhao.life.utils.ToastUtils;

public class VerificationActivity extends BaseActivity {
    TextView tvTitle;

    ImageView ivTitleBack;

    TextView tvTitleLeft;
    RelativeLayout layoutTitleLeft;
    TextView tvTitleRight;
    RelativeLayout layoutTitleRight;
    EditText edPhone;
    ImageView imgCleaer;
    EditText edYanzheng;
    TextView tvYanzheng;
    Button btnNext;

    /**
     * Created in initData and started only by getCode's success callback; onDestroy calls cancel
     * on it without a null check, so initData must have run first.
     */
    private SendSmsTimerUtils mCountDownTimerUtils;

    /**
     * These six are filled from Intent extras in initData and forwarded unchanged by
     * doVerification; getStringExtra yields null for any extra the caller left out.
     */
    private String card;
    private String name;
    private String communityName;
    private String communityId;
    private String roomId;
    private String role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_retrieve);
        initStatusBarBlue();
        // Binding must come before initView, which writes to tvTitle and btnNext.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable29));
        btnNext.setText(getString(R.string.renzheng));
    }

    @Override
    public void initData() {
        roomId = getIntent().getStringExtra("roomId");
        communityId = getIntent().getStringExtra("communityId");
        communityName = getIntent().getStringExtra("communityName");
        card = getIntent().getStringExtra("card");
        name = getIntent().getStringExtra("name");
        role = getIntent().getStringExtra("role");

        // Ties the countdown to the code label tvYanzheng, so getCode can start it once a send
        // succeeds.
        mCountDownTimerUtils = new SendSmsTimerUtils(tvYanzheng, 60000, 1000, R.color.white, R.color.white);
        String phone = (String) SPUtils.get("phone", "");
        edPhone.setText(phone);
        // The number comes from stored preferences (an empty string if none was saved) and cannot
        // be edited, so checkMobile in onClick checks that stored value.
        edPhone.setEnabled(false);
    }

    /**
     * Reached through the click listeners set up in the generated binding; an early return means
     * nothing is sent when the phone or code check fails.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.tv_yanzheng:
                if (!checkMobile(edPhone)) return;
                getCode(edPhone.getText().toString());
                break;
            case R.id.btn_next:
                if (!checkMobile(edPhone)) return;
                if (!checkCode(edYanzheng)) return;
                doVerification(edPhone.getText().toString(), edYanzheng.getText().toString());
                break;
            default:
                break;
        }
    }


    private void getCode(String phone) {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                ToastUtils.showToast(getString(R.string.network_alert1));
                // The countdown starts only after the server accepts the request; onNetError only
                // logs and leaves the timer idle.
                mCountDownTimerUtils.start();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.sendMsg(new ProgressObserver(context, listener), new SendMsgReq(phone));
    }

    private void doVerification(final String phone, String code) {
        String userId = (String) SPUtils.get("userId", "");
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // A role of "1" picks the message about waiting for property-management review;
                // any other value, null included, picks the owner-review message.
                ToastUtils.showToast("1".equals(role) ? "提交成功，等待物业审核" : "提交成功，等待业主审核");
                Intent intent = new Intent();
                intent.putExtra("ok", true);
                // A caller that started this screen for a result gets RESULT_OK with ok=true only
                // on success; a network error leaves the screen open and sets no result.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.doVerification(new ProgressObserver(context, listener), roomId, role, userId, phone, card, name, communityId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep ticking on this screen's view after it is gone.
        mCountDownTimerUtils.cancel();
    }
}
