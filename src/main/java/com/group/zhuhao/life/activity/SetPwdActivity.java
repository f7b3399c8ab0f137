/*
 * Takes a new password twice and sends it either as a registration or as a password reset, chosen
 * by the isFromRetrieve extra. initData reads phone, code and that flag from the starting intent
 * and picks the title. The next button runs its checks in a fixed order, stops at the first
 * failure, then calls doRegister with phone, password and code or changePwd with phone and
 * password. Either success opens LoginActivity without finishing this screen.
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
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.PatternUtils;
import com.group.zhuhao.life.utils.ToastUtils;

/**
 * @Package: com.group.zhuhao.life.activity
 * @ClassName: SetPwdActivity
 * @Description: 密码
 */
public class SetPwdActivity extends BaseActivity {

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
    //密码
    @BindView(R.id.ed_phone)
    EditText edPassword;
    //确认密码
    @BindView(R.id.ed_yanzheng)
    EditText edPasswordConfirm;
    //下一步按钮
    @BindView(R.id.btn_next)
    Button btnNext;
    //用户手机号
    private String phone;
    //验证码
    private String code;
    //是否是从找回密码跳转过来
    boolean isFromRetrieve;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpwd);
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        // initData may overwrite this title right after, once the intent flag has been read.
        tvTitle.setText(getString(R.string.setPwd));
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the extra is absent, and that null is passed on unchanged
        // to the server calls.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        // A missing extra means false, i.e. registration mode.
        isFromRetrieve = getIntent().getBooleanExtra("isFromRetrieve", false);
        if (!isFromRetrieve) {
            tvTitle.setText(getString(R.string.setPwd));
        } else {
            tvTitle.setText(getString(R.string.newPwd));
        }

    }

    @OnClick({R.id.layout_title_left, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_next:
                // Both emptiness checks pass the same register_lable1 text that the length check
                // below shows.
                if (!checkInput(edPassword, getString(R.string.register_lable1))) {
                    return;
                }
                // A password PatternUtils.isNumeric accepts is refused here, before the confirm
                // field is even checked.
                if (PatternUtils.isNumeric(edPassword.getText().toString())) {
                    ToastUtils.showToast("密码不能为纯数字");
                    return;
                }
                if (!checkInput(edPasswordConfirm, getString(R.string.register_lable1))) {
                    return;
                }
                // Length is tested on the first field only: "abcde" stops here because 5 < 6.
                if (edPassword.getText().toString().length() < 6) {
                    ToastUtils.showToast(getString(R.string.register_lable1));
                    return;
                }
                // Exact, case-sensitive comparison: "abcdef" against "abcdeF" is rejected with
                // register_lable3.
                if (!edPassword.getText().toString().equals(edPasswordConfirm.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.register_lable3));
                    return;
                }
                // Register sends edPassword's text, while change sends edPasswordConfirm's. They are equal
                // by this point.
                if (!isFromRetrieve) {
                    // code is sent only in register mode; changePwd takes no code.
                    doRegister(phone, edPassword.getText().toString(), code);
                } else {
                    changePwd(phone, edPasswordConfirm.getText().toString());
                }
                break;
        }
    }


    /**
     * 注册
     *
     * @param phone 手机号
     * @param pwd   密码
     * @param code  验证码
     */
    private void doRegister(String phone, String pwd, String code) {
        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseBean) {
                // Success only opens LoginActivity; finish is not called.
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onNetError() {
                // Failures are only logged; the typed passwords stay in place for another try.
                LogUtils.e("失败");
            }
        };
        ApiMethods.doRegister(new ProgressObserver<>(context, observerOnNextListener), phone, pwd, code);
    }

    /**
     * 密码找回，修改
     *
     * @param phone 手机号
     * @param pwd   新密码
     */
    private void changePwd(String phone, String pwd) {
        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseBean) {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        // Same success path as doRegister: LoginActivity opens and this activity is not finished.
        ApiMethods.changePwd(new ProgressObserver<BaseResponse>(context, observerOnNextListener), phone, pwd);
    }
}
