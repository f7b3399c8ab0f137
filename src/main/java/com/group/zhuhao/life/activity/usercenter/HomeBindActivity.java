/*
 * Collects a real name, ID card number and SMS code for a house picked on the previous screen,
 * checks the ID card with an external identity service, then submits the binding. initData reads
 * the house identifiers from intent extras, fills the role grid (whose selection sets
 * baseIdentity) and shows the stored login phone. Submit runs checkCode, then verification on a
 * worker thread whose listener posts a Message to handler. Handler case 0 parses the JSON reply
 * and calls doBind only on a matching response code. A successful bind sets RESULT_OK and
 * finishes, which HomeSelectActivity passes on by closing itself.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.BindPhoneAdapter;
import com.group.zhuhao.life.adapter.VisitorAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.CityBean;
import com.group.zhuhao.life.bean.IDCardInfo;
import com.group.zhuhao.life.bean.VisitorItem;
import com.group.zhuhao.life.bean.request.BindHouseReq;
import com.group.zhuhao.life.bean.request.SendMsgReq;
import com.group.zhuhao.life.http.IdCardVerification;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.HttpResponseListener;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.PatternUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.SendSmsTimerUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.view.LoadingDialog;
import com.group.zhuhao.life.view.MyGridView;

import java.util.ArrayList;

/**
 * 房屋绑定
 */

public class HomeBindActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvBindInfo;
    MyGridView gvBindRole;
    MyGridView gvBindPhone;
    EditText etBind;
    TextView tvGetCode;
    EditText etBindName;
    EditText etBindCard;
    private LoadingDialog loadingDialog;
    private SendSmsTimerUtils mCountDownTimerUtils;
    private String mobile;//手机号
    private String houseId;//房间
    private String communityId;//小区id
    /**
     * Starts at "1" because the first role item (owner) is created preselected; the role listener
     * below switches it between "1" and "2".
     */
    private String baseIdentity = "1";//角色
    private String buildNum;//楼幢
    private String unitNum;//单元
    private String houseNum;//房号
    private VisitorAdapter adapterRole;
    private ArrayList<VisitorItem> typeData;//角色
    private ArrayList<CityBean> phoneData;//手机
    private BindPhoneAdapter phoneAdapter;

    private static final int REQUEST_CODE_ADD = 1759;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_home);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.myhome_lable8));
    }

    @Override
    public void initData() {
        // Counts down 60000 ms in 1000 ms ticks, so 60 ticks on tvGetCode; it is started only
        // after a successful send and cancelled in onDestroy.
        mCountDownTimerUtils = new SendSmsTimerUtils(tvGetCode, 60000, 1000);
        houseId = getIntent().getStringExtra("houseId");
        buildNum = getIntent().getStringExtra("buildNum");
        unitNum = getIntent().getStringExtra("unitNum");
        houseNum = getIntent().getStringExtra("houseNum");
        communityId = getIntent().getStringExtra("communityId");
        LogUtils.e("小区ID" + communityId);
        // Builds the address label from the extras, e.g. buildNum "3", unitNum "2", houseNum "501"
        // gives "3幢2单元501"; a missing extra prints as "null".
        tvBindInfo.setText(buildNum + "幢" + unitNum + "单元" + houseNum);
        typeData = new ArrayList<>();
        typeData.add(new VisitorItem("业主", true));
        typeData.add(new VisitorItem("家庭成员", false));
        // Position 0 maps to identity "1" and position 1 to "2"; any other position leaves the
        // previous value.
        adapterRole = new VisitorAdapter(context, typeData, R.layout.item_visitor, new OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                switch (position) {
                    case 0:
                        baseIdentity = "1";
                        break;
                    case 1:
                        baseIdentity = "2";
                        break;
                }
            }
        });
        gvBindRole.setAdapter(adapterRole);
        phoneData = new ArrayList<>();
        // The unmasked stored number is kept in mobile for sendMsg and doBind, while the grid
        // shows only the PatternUtils.modifyPhone form of it.
        mobile = (String) SPUtils.get("phone", "");
        phoneData.add(new CityBean(PatternUtils.modifyPhone(mobile), true));
        phoneAdapter = new BindPhoneAdapter(context, phoneData, R.layout.item_phone);
        gvBindPhone.setAdapter(phoneAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left://返回
                finish();
                break;
            case R.id.btn_bind_home://提交
                // The card number goes first because verification takes (idNo, name) in that
                // order.
                if (checkCode())
                    verification(etBindCard.getText().toString(), etBindName.getText().toString());
                break;
            case R.id.tv_bind_getCode://发送验证码
                // The code is always sent to the stored login number, never to anything the user
                // typed.
                sendMsg(mobile);
                break;
        }
    }

    /**
     * 检查参数
     *
     * @return
     */
    protected boolean checkCode() {
        //姓名
        if (TextUtils.isEmpty(etBindName.getText())) {
            ToastUtils.showToast(getString(R.string.myhome_lable13));
            return false;
        }
        // Runs only after the empty check; each check that fails shows its own toast and returns
        // false, so only the first problem is reported.
        if (!PatternUtils.isRealName(etBindName.getText().toString())) {
            ToastUtils.showToast(getString(R.string.myhome_lable15));
            return false;
        }
        //身份证
        if (TextUtils.isEmpty(etBindCard.getText())) {
            ToastUtils.showToast(getString(R.string.myhome_lable14));
            return false;
        }
        if (!PatternUtils.isCardno(etBindCard.getText().toString())) {
            ToastUtils.showToast(getString(R.string.myhome_lable16));
            return false;
        }
        //验证码
        if (TextUtils.isEmpty(etBind.getText())) {
            ToastUtils.showToast(getString(R.string.login_alert3));
            return false;
        }
        // Codes of at least 6 characters pass, e.g. "12345" is rejected but "1234567" is accepted.
        if (etBind.getText().toString().length() < 6) {
            ToastUtils.showToast(getString(R.string.login_alert4));
            return false;
        }
        return true;
    }

    /**
     * 发送短信验证码
     */
    private void sendMsg(String phone) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showToast(getString(R.string.login_lable8));
                // The countdown begins only when the server accepts the request, so a failed send
                // leaves the button usable right away.
                mCountDownTimerUtils.start();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        SendMsgReq sendMsgReq = new SendMsgReq(phone);
        ApiMethods.sendMsg(new ProgressObserver<>(context, observerOnNextListener, "获取验证码"), sendMsgReq);
    }

    /**
     * 房屋绑定
     */
    private void doBind() {
        BindHouseReq bindHouseReq = new BindHouseReq();
        // baseId is the current user from the application object; the phone is the stored number,
        // not the masked display value.
        bindHouseReq.baseId = application.getCurrentUserId();
        bindHouseReq.phone = mobile;
        // Read at submit time, after the identity check round trip has finished.
        bindHouseReq.code = etBind.getText().toString();
        bindHouseReq.houseId = houseId;
        bindHouseReq.communityId = communityId;
        bindHouseReq.baseIdentity = baseIdentity;//角色
        bindHouseReq.idCardNum = etBindCard.getText().toString();
        bindHouseReq.realName = etBindName.getText().toString();
        LogUtils.e("房屋绑定：" + bindHouseReq.houseId);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // Identity "1" (owner) waits for property management review, any other role waits
                // for the owner's review.
                if (baseIdentity.equals("1"))
                    ToastUtils.showToast("绑定成功，请等待物业审核");
                else
                    ToastUtils.showToast("绑定成功，请等待业主审核");
                Intent intent = new Intent();
                // A non-null Intent is returned because HomeSelectActivity only closes itself when
                // data is not null.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.bindHouse(new ProgressObserver<>(context, observerOnNextListener, "绑定房屋"), bindHouseReq);

    }

    /**
     * Created on the main thread with the activity, so handleMessage runs there and may touch
     * views. Only what 0 and 1 are handled; any other value leaves the loading dialog showing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dissLoading();
                    String resp = (String) msg.obj;
                    IDCardInfo idCardInfo = new Gson().fromJson(resp, IDCardInfo.class);
                    // Comparing from the literal side avoids a null respCode throwing; any other
                    // code shows the service's respMessage and no bind request is made.
                    if ("0000".equals(idCardInfo.respCode)) {
                        doBind();
                    } else {
                        ToastUtils.showToast(idCardInfo.respMessage);
                    }
                    break;
                case 1:
                    dissLoading();
                    ToastUtils.showToast("身份证信息验证失败");
                    break;
            }
        }
    };

    /**
     * 身份证验证
     *
     * @param name 姓名
     * @param idNo 身份证
     */
    private void verification(final String idNo, final String name) {
        showLoading();
        // The identity request runs on a plain background thread; its result reaches the UI only
        // through handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    IdCardVerification idCardVerification = new IdCardVerification(new HttpResponseListener() {
                        @Override
                        public void getResponse(int what, String result) {
                            // The result string from the listener is passed through unchanged as
                            // msg.obj, with the listener's code as msg.what.
                            Message message = handler.obtainMessage();
                            message.what = what;
                            message.obj = result;
                            handler.sendMessage(message);
                        }
                    });
                    String host = "http://idenauthen.market.alicloudapi.com/idenAuthentication";
                    String appcode = "YOUR_APPCODE";
                    idCardVerification.verification(host, appcode, idNo, name);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("请求身份验证错误：" + e.toString());
                    dissLoading();
                    // Sends what 1 so the generic failure toast is shown from handler.
                    handler.sendEmptyMessage(1);
                }
            }
        }).start();

    }

    /**
     * 显示加载框
     */
    private void showLoading() {
        // A new dialog is made on each call; dissLoading only closes the one most recently
        // created.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMsg("验证身份信息...");
        loadingDialog.show();
    }

    // 关闭对话框
    private void dissLoading() {
        // The null and isShowing checks keep a repeated call, or a call before any dialog exists,
        // from failing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep ticking on this screen's view after it is gone.
        mCountDownTimerUtils.cancel();
    }
}
