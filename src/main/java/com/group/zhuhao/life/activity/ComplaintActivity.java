/*
 * Runs the complaint form. initData seeds the picture grid with one add cell and selects the first
 * approved house of the current community. ChoiceHomePop lets the user switch house or, with -1,
 * opens HomeSelectActivity, whose OK result makes getUserInfo reload the houses. The Matisse
 * picker result goes through refreshImg, which rebuilds imgDatas. Submitting checks the text, then
 * either uploads the pictures and passes the returned URL to sendComplaint, or calls sendComplaint
 * directly; house, imgDatas and userHouses are shared by the click handlers and the network
 * callbacks.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.usercenter.HomeSelectActivity;
import com.group.zhuhao.life.adapter.SelectImgAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.SelectImg;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.bean.request.GetUserInfoReq;
import com.group.zhuhao.life.bean.request.SendCompReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.utils.matisse.MatisseUtils;
import com.group.zhuhao.life.view.ChoiceHomePop;
import com.group.zhuhao.life.view.MyGridView;
import com.zhihu.matisse.Matisse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 我要投诉：选择房屋、填写内容、是否匿名、最多 9 张图片，然后提交。
 * Pictures, if any, are uploaded first and the returned URL string is sent as picUrl, as in
 * ReportAddActivity.
 */
public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_complaint_house)
    TextView tvHouse;
    @BindView(R.id.et_complaint)
    EditText etComplaint;
    @BindView(R.id.sw_anonymous)
    Switch swAnonymous;
    @BindView(R.id.gv_complaint_add)
    MyGridView gvComplaintAdd;

    /**
     * The adapter shows imgDatas itself, so every change to that list has to be followed by
     * notifyDataSetChanged.
     */
    private SelectImgAdapter imgAdapter;

    /**
     * Type 0 entries hold a chosen file path and type 1 is the add cell; whenever the add cell is
     * present it is the last entry.
     */
    private ArrayList<SelectImg> imgDatas = new ArrayList<>();
    /**
     * Only showUserHouse sets this, and sendComplaint reads its houseId.
     */
    private UserHouse house;

    /**
     * Approved houses of the current community; ChoiceHomePop gets the same list, so its selected
     * positions index into it.
     */
    private ArrayList<UserHouse> userHouses;

    /**
     * onActivityResult compares requestCode with this and with MatisseUtils.REQUEST_CODE_CHOOSE to
     * tell house selection from picture picking.
     */
    private static final int REQUEST_CODE = 1315;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.complaint_title));
    }

    @Override
    public void initData() {
        // The grid starts with only the add cell (type 1).
        imgDatas.add(new SelectImg(1, ""));
        imgAdapter = new SelectImgAdapter(context, imgDatas, R.layout.item_pic);
        gvComplaintAdd.setAdapter(imgAdapter);
        // The house defaults to the first approved house of the current community.
        userHouses = DataUtils.getHouseApproved(application.getUserInfo(), application.getCommunityId());
        if (userHouses != null && userHouses.size() > 0) {
            showUserHouse(0);
        }
    }

    @OnClick({R.id.layout_title_left, R.id.layout_select_home, R.id.btn_complaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_complaint:
                // The text isn't trimmed here, so input made only of spaces counts as content.
                if (TextUtils.isEmpty(etComplaint.getText())) {
                    ToastUtils.showToast("请输入投诉内容");
                    return;
                }
                // More than one entry means at least one real picture.
                if (imgDatas != null && imgDatas.size() > 1) {
                    upload(imgDatas);
                } else {
                    // With no pictures, picUrl is sent as an empty string.
                    sendComplaint("");
                }
                break;
            case R.id.layout_select_home:
                ChoiceHomePop choiceHomePop = new ChoiceHomePop(context, userHouses);

                // Dismissing the popup undoes the dimming applied by setScreenBgDarken after it is
                // shown.
                choiceHomePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ComplaintActivity.this.setScreenBgLight();
                    }
                });
                choiceHomePop.setListener(new OnOptionSelectListener() {

                    @Override
                    public void onSelect(int select) {
                        // -1 from the popup opens house selection; its RESULT_OK reloads the
                        // user info.
                        if (select == -1) {
                            Intent intent = new Intent(context, HomeSelectActivity.class);
                            intent.putExtra("communityId", application.getCommunityId());
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            showUserHouse(select);
                        }
                    }
                });
                View anchor = findViewById(R.id.layout_complaint);
                // BOTTOM gravity with zero offsets pins the popup to the bottom edge of the window
                // that holds the anchor.
                choiceHomePop.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                setScreenBgDarken();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker or house selection leaves the form as
        // it was.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == MatisseUtils.REQUEST_CODE_CHOOSE) {
                    List<String> pathResult = Matisse.obtainPathResult(data);
                    if (pathResult != null && pathResult.size() > 0) {
                        refreshImg(pathResult);
                    }
                } else if (requestCode == REQUEST_CODE) {
                    getUserInfo();
                }
                break;
        }
    }

    /**
     * Example: picking 3 paths gives 3 type-0 entries plus the add cell, 4 in all; picking 9 gives
     * 9 entries and no add cell, so the picker can't be reopened from the grid.
     */
    private void refreshImg(List<String> pathResult) {
        // The new selection replaces the old one.
        if (imgDatas != null) {
            imgDatas.clear();
            imgAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < pathResult.size(); i++) {
            imgDatas.add(new SelectImg(0, pathResult.get(i)));
        }
        // type 1 is the "add picture" cell, shown while fewer than 9 entries exist
        if (imgDatas.size() < 9) {
            imgDatas.add(new SelectImg(1, ""));
        }
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Only the add cell opens the picker.
     */
    @OnItemClick(R.id.gv_complaint_add)
    void ItemClick(int position) {
        // The position comes from the grid listener and indexes imgDatas directly, because the
        // adapter shows that list.
        if (imgDatas.get(position).type == 1) {
            MatisseUtils.chooseImage(this);
        }
    }

    /**
     * Builds the request from the selected house, the anonymous switch and the text box. On
     * success it shows a toast and closes the screen; its onNetError does nothing itself.
     */
    private void sendComplaint(String url) {
        ObserverOnNextListener<BaseResponse> listener = new
                ObserverOnNextListener<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ToastUtils.showToast("提交成功");
                        finish();
                    }

                    @Override
                    public void onNetError() {

                    }
                };
        SendCompReq req = new SendCompReq();
        req.baseId = application.getCurrentUserId();
        req.houseId = house.houseId;
        req.picUrl = url;
        // "1" 匿名, "0" 实名
        req.ifAnonymous = swAnonymous.isChecked() ? "1" : "0";
        req.results = etComplaint.getText().toString();
        // The phone that LoginActivity stored under "phone" at login, or an empty default.
        req.phone = (String) SPUtils.get("phone", "");
        LogUtils.e("提交投诉json:" + new Gson().toJson(req));
        ApiMethods.sendComplaint(new ProgressObserver<BaseResponse>(context, listener, "提交投诉"), req);
    }

    private void upload(List<SelectImg> data) {
        List<MultipartBody.Part> part = DataUtils.getPart(data);
        ObserverOnNextListener<BaseResponse> listener = new
                ObserverOnNextListener<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        try {
                            // The upload response data is the picture URL string (comma-joined
                            // for several pictures).
                            String dataUrl = (String) baseResponse.data;
                            LogUtils.e("服务器图片地址：" + dataUrl);
                            // The complaint is sent only from the upload's onNext, so it goes out
                            // after the pictures are stored and carries their URL.
                            sendComplaint(dataUrl);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onNetError() {

                    }
                };
        ApiMethods.upload(new ProgressObserver<BaseResponse>(context, listener, "上传图片"), part);
    }

    /**
     * Runs after HomeSelectActivity returns OK. It stores the fresh UserInfo in the application
     * and under "userInfo", as LoginActivity does, then reselects house 0, which replaces any
     * earlier choice.
     */
    private void getUserInfo() {
        ObserverOnNextListener<BaseResponse> listener = new
                ObserverOnNextListener<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        Type userInfoType = new TypeToken<UserInfo>() {

                        }.getType();
                        // The data is re-serialized and parsed again as UserInfo, because Gson
                        // gives baseResponse.data as a generic structure.
                        String data = GsonUtils.getGson().toJson(baseResponse.data);
                        UserInfo userInfo = GsonUtils.getGson().fromJson(data, userInfoType);
                        if (userInfo != null) {
                            application.setUserInfo(userInfo);
                            SPUtils.put("userInfo", data);

                            userHouses = DataUtils.getHouseApproved(application.getUserInfo(), application.getCommunityId());
                            if (userHouses != null && userHouses.size() > 0) {
                                showUserHouse(0);
                            }
                        }
                    }

                    @Override
                    public void onNetError() {
                        LogUtils.e("失败");
                    }
                };

        GetUserInfoReq userInfoReq = new GetUserInfoReq(application.getCurrentUserId(), application.getCommunityId());
        ApiMethods.getUserInfo(new ProgressObserver<BaseResponse>(context, listener, "获取用户信息"), userInfoReq);
    }

    private void showUserHouse(int position) {
        if (userHouses != null && userHouses.size() > 0) {
            house = userHouses.get(position);
            // house_info is filled with the building, unit and house numbers, in that order.
            String s = String.format(getString(R.string.house_info), house.buildingNum, house.unitNum, house.houseNum);
            tvHouse.setText(s);
        }
    }
}
