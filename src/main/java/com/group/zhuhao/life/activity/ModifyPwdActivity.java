/*
 * Lets a user change their password. A click on the next button checks the old, new and repeated
 * new password fields in order, then doChange sends the new and old passwords with the stored
 * userId to the server. ButterKnife binds the layout's views and routes both clickable views into
 * onViewClicked, so onCreate must set the content view before binding, and bind before initView
 * writes the title. A server status of 1 calls goLoginActivity; any other status shows the
 * server's message and the screen stays open.
 */
package com.group.zhuhao.life.activity;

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

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.ChangePwdResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;

import java.lang.reflect.Type;

public class ModifyPwdActivity extends BaseActivity {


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
    @BindView(R.id.ed_old)
    EditText edOld;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.et_new_sencond)
    EditText etNewSencond;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in it and throws when a required id is absent.
        setContentView(R.layout.activity_modifypwd);
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable10));
    }

    @Override
    public void initData() {


    }

    @OnClick({R.id.layout_title_left, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_next:

                // checkInput must return true for each field in turn (old, new, repeated); the
                // first that fails ends the click without sending a request.
                if (!checkInput(edOld, getString(R.string.register_lable4))) {
                    return;
                }

                if (!checkInput(etNew, getString(R.string.register_lable1))) {
                    return;
                }

                if (!checkInput(etNewSencond, getString(R.string.register_lable2))) {
                    return;
                }

                // Only the new password gets a length check; the repeat needs none because it must
                // equal it below. For example "abc12" (5 chars) is rejected, while "abc123" goes
                // on.
                if (etNew.getText().toString().length() < 6) {
                    ToastUtils.showToast(getString(R.string.register_lable1));
                    return;
                }

                if (!etNew.getText().toString().equals(etNewSencond.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.register_lable3));
                    return;
                }

                // Arguments go new password first and old second, matching doChange's parameter
                // order.
                doChange(etNew.getText().toString(), edOld.getText().toString());


                break;
        }
    }

    /**
     * Reads userId from shared preferences, with an empty string when none is saved, and posts the
     * change; the outcome arrives in the listener's onNext.
     */
    private void doChange(String password, String oldPwd) {
        String userId = (String) SPUtils.get("userId", "");
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response's data is written back to JSON and parsed as ChangePwdResp, which
                // turns whatever object Gson first built for data into the typed bean.
                Type type = new TypeToken<ChangePwdResp>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                ChangePwdResp result = GsonUtils.getGson().fromJson(json, type);
                // Only status 1 counts as success and calls goLoginActivity; any other status
                // shows result.msg.
                if (result.status == 1) {
                    ToastUtils.showToast("密码更换成功");
                    goLoginActivity();
                } else {
                    ToastUtils.showToast(result.msg);
                }
            }

            // This callback adds no handling of its own for network errors.
            @Override
            public void onNetError() {

            }
        };
        ApiMethods.changePwd(new ProgressObserver<>(context, listener), userId, password, oldPwd);
    }

}
