/*
 * Lets the user edit their nickname and save it to the server. The field starts with the nickname
 * held in the application's user info. Save sends an update request, and only a successful
 * response ends the screen, returning the new nickname to the caller as a result. Back closes
 * without a result, and clear empties the field.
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
import com.group.zhuhao.life.bean.request.UpdateInfoReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.ToastUtils;

public class NicknameActivity extends BaseActivity {

    TextView tvTitle;
    EditText etNikeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.me_item9));
    }

    @Override
    public void initData() {
        // Prefills the field with the nickname currently stored in the application's user info.
        etNikeName.setText(application.getUserInfo().nickName);
    }

    /**
     * The id of the clicked view picks the action: back, clear, or save.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left: //返回
                finish();
                break;
            case R.id.layout_clear://清空
                etNikeName.setText("");
                break;
            case R.id.tv_nick://保存
                // isEmpty only rejects zero-length text, so a nickname made of spaces passes and
                // is sent unchanged.
                if (TextUtils.isEmpty(etNikeName.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.info_lable1));
                } else {
                    doModify(etNikeName.getText().toString());
                }
                break;
        }
    }


    /**
     * 修改昵称
     *
     * @param nick 昵称
     */
    private void doModify(String nick) {
        // On success the toast, result and finish all run from this callback, so the screen stays
        // open until the server accepts the change.
        ObserverOnNextListener observer = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showToast(getString(R.string.modify_ok));
                Intent intent = new Intent();
                // The returned nickname is read from the field when the response arrives, not
                // taken from the nick argument that was sent.
                intent.putExtra("nickname", etNikeName.getText().toString());
                // The caller receives RESULT_OK with the nickname under the key "nickname".
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onNetError() {
            }
        };
        // The request is keyed by the current user id, and only the nickname is set on it here.
        UpdateInfoReq req = new UpdateInfoReq(application.getCurrentUserId());
        req.nickName = nick;
        ApiMethods.updateInfo(new ProgressObserver<>(context, observer, "修改用户昵称"), req);
    }

}
