/*
 * Shows two grids of service shortcuts, both filled from the local database through DBUtils: the
 * bottom grid lists every service, and the top grid lists the ones used before. Tapping a bottom
 * item records that service in the history and then opens its screen, while tapping a top item
 * only opens the screen. The top grid is rebuilt in onResume, which runs after onCreate, so
 * dbUtils is already set and a service just picked from the bottom appears at the top once the
 * user comes back. A result carrying request code 1126 and data triggers a user-info fetch, and
 * the parsed UserInfo is stored in the application and in preferences.
 */
package com.group.zhuhao.life.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.ComplaintActivity;
import com.group.zhuhao.life.activity.invite.InviteWxActivity;
import com.group.zhuhao.life.activity.pay.PayActivity;
import com.group.zhuhao.life.activity.report.ReportAddActivity;
import com.group.zhuhao.life.activity.rubbish.RubbishActivity;
import com.group.zhuhao.life.activity.visitor.VisitorActivity;
import com.group.zhuhao.life.adapter.ServiceAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.ServiceBean;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.bean.request.GetUserInfoReq;
import com.group.zhuhao.life.db.DBUtils;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.view.AlertDialog;
import com.group.zhuhao.life.view.MyGridView;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ServiceActivity extends BaseActivity {

    /**
     * onActivityResult is the only place that checks this code, and only together with non-null
     * data.
     */
    private static final int REQUEST_CODE = 1126;

    /**
     * These view fields stay null until ButterKnife.bind in onCreate fills them through
     * ServiceActivity_ViewBinding.
     */
    MyGridView gvServiceNear;
    MyGridView gvServiceProperty;
    TextView tvTitle;
    protected AlertDialog alertDialog;
    /**
     * Replaced on every resume, and nearItemClick indexes into it, so it has to be the same list
     * the adapter on gvServiceNear was built from.
     */
    private ArrayList<ServiceBean> topService;
    /**
     * Loaded once in initData; propertyItemClick indexes into it by grid position.
     */
    private ArrayList<ServiceBean> bottomService;
    private ServiceAdapter topAdapter;
    private ServiceAdapter bottomAdapter;
    private DBUtils dbUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // Must run before initView, which writes to tvTitle, and before initData, which uses
        // gvServiceProperty.
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.service));
    }

    @Override
    public void initData() {
        // Created here and reused by onResume and propertyItemClick.
        dbUtils = new DBUtils(context);

        //底部
        bottomService = dbUtils.getAllService();
        bottomAdapter = new ServiceAdapter(context, bottomService,R.layout.item_service);
        gvServiceProperty.setAdapter(bottomAdapter);
    }

    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        //顶部的更新
        topService = dbUtils.getServiceHis();
        // A new adapter over the freshly read list is built on each resume instead of updating the
        // old one, so the top grid always matches the stored history.
        topAdapter = new ServiceAdapter(context, topService,R.layout.item_service);
        gvServiceNear.setAdapter(topAdapter);
    }

    /**
     * Maps the tapped history item's type code to a screen: 1 complaint, 2 pay, 3 invite, 4
     * visitor, 5 report, 6 rubbish. It does not touch the history.
     */
    void nearItemClick(int pos) {
        Intent intent = null;
        switch (topService.get(pos).type) {
            case 1:
                //我要投诉
                intent = new Intent(context, ComplaintActivity.class);
                break;
            case 2:
                //我要缴费
                intent = new Intent(context, PayActivity.class);
                break;
            case 3:
                //邀请亲友
                intent = new Intent(context, InviteWxActivity.class);
                break;
            case 4:
                //访客通行
                intent = new Intent(context, VisitorActivity.class);
                break;
            case 5:
                //物业报事
                intent = new Intent(context, ReportAddActivity.class);
                break;
            case 6:
                //垃圾分类
                intent = new Intent(context, RubbishActivity.class);
                break;
        }
        // A type outside 1 to 6 leaves intent null, so the tap does nothing.
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Same type-to-screen mapping as nearItemClick, but it first writes a new ServiceBean with a
     * fixed title and icon for that type into the history. For example, tapping a type 2 item
     * stores (2, "我要缴费", all_iocn_money) and then opens PayActivity. The write comes before
     * startActivity, so onResume can read the entry on return.
     */
    void propertyItemClick(int pos) {
        Intent intent = null;
        switch (bottomService.get(pos).type) {
            case 1:
                //我要投诉
                dbUtils.addServiceHis(new ServiceBean(1,"我要投诉",R.mipmap.all_iocn_complaint));
                intent = new Intent(context, ComplaintActivity.class);
                break;
            case 2:
                //我要缴费
                dbUtils.addServiceHis(new ServiceBean(2,"我要缴费",R.mipmap.all_iocn_money));
                intent = new Intent(context, PayActivity.class);
                break;
            case 3:
                //邀请亲友
                dbUtils.addServiceHis(new ServiceBean(3,"邀请亲友",R.mipmap.all_iocn_invite));
                intent = new Intent(context, InviteWxActivity.class);
                break;
            case 4:
                //访客通行
                dbUtils.addServiceHis(new ServiceBean(4,"访客通行",R.mipmap.all_iocn_pass));
                intent = new Intent(context, VisitorActivity.class);
                break;
            case 5:
                //物业报事
                dbUtils.addServiceHis(new ServiceBean(5,"物业报事",R.mipmap.all_iocn_repair));
                intent = new Intent(context, ReportAddActivity.class);
                break;
            case 6:
                //垃圾分类
                dbUtils.addServiceHis(new ServiceBean(6,"垃圾分类",R.mipmap.all_icon_garbage));
                intent = new Intent(context, RubbishActivity.class);
                break;
        }
        if (intent != null)
            startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data, or with another request code, leaves the stored user info as it
        // is.
        if (REQUEST_CODE == requestCode && data != null) {
            getUserInfo();
        }
    }

    /**
     * Builds the request from the application's current user id and community id, then hands
     * ApiMethods.getUserInfo an observer that wraps resultListener.
     */
    private void getUserInfo() {
        ObserverOnNextListener<BaseResponse> resultListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse t) {
                Type type = new TypeToken<UserInfo>() {
                }.getType();
                // t.data is written back to JSON and read again as UserInfo through the TypeToken
                // type, which gives a typed object whatever form data took in the generic
                // response. The same JSON string is what gets saved.
                String result = GsonUtils.getGson().toJson(t.data);
                UserInfo userInfo = GsonUtils.getGson().fromJson(result,type);
                // A null parse result leaves both the application and the preferences untouched.
                if (userInfo != null) {
                    application.setUserInfo(userInfo);
                    SPUtils.put("userInfo",result);
                }
            }

            @Override
            public void onNetError() {
                // A network failure is only logged, and the cached user info stays as it was.
                LogUtils.e("失败");
            }

        };
        GetUserInfoReq req = new GetUserInfoReq(application.getCurrentUserId(), application.getCommunityId());
        ApiMethods.getUserInfo(new ProgressObserver<>(context, resultListener, "获取用户信息"), req);
    }

    /**
     * Each call makes a new AlertDialog and replaces the field, so only the latest dialog remains
     * reachable through alertDialog.
     */
    protected void showAlertDialog(String msg, String confirmText, DialogBtnClickListener listener) {
        alertDialog = new AlertDialog(context, listener);
        alertDialog.setMsg(msg);
        alertDialog.setConfirmText(confirmText);
        alertDialog.show();
    }

}
