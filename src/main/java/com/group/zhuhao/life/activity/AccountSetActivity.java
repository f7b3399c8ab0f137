/*
 * Shows the account settings screen. onCreate inflates the layout, binds the views, sets the
 * title, and then onViewClicked handles four click targets: back finishes the screen, two rows
 * open the password and phone change screens, and the exit button asks for confirmation before
 * goLoginActivity runs.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.view.ExitDialog;

/**
 * 账号设置：修改密码、更换手机号、退出登录。
 */
public class AccountSetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_set);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout, and initView reads tvTitle right after.
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.account_title));
    }

    @Override
    public void initData() {

    }

    /**
     * Clicks arrive through AccountSetActivity_ViewBinding, whose debouncing listeners forward
     * each tap here; each bound id has exactly one case.
     */
    @OnClick({R.id.layout_title_left, R.id.layout_set_pwd, R.id.layout_set_phone, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.layout_set_pwd:
                startActivity(new Intent(context, ModifyPwdActivity.class));
                break;
            case R.id.layout_set_phone:
                startActivity(new Intent(context, ModifyPhoneActivity.class));
                break;
            case R.id.btn_exit:
                // Confirm runs goLoginActivity; cancel only closes the dialog.
                ExitDialog exitDialog = new ExitDialog(context, new DialogBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        goLoginActivity();
                    }
                });
                // The message is set before show so the dialog is never displayed without its
                // text.
                exitDialog.setMsg(getString(R.string.account_exit_msg));
                exitDialog.show();
                break;
        }
    }
}
