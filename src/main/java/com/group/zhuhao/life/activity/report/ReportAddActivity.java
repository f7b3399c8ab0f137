/*
 * Lets a user file a repair report: pick a service type, describe the problem, attach pictures and
 * choose one of their approved houses in the current community. onCreate binds the views, then
 * initData starts the service-type request and preselects the first approved house. The picture
 * grid keeps an add-picture entry that opens the picker, and the picked paths replace the grid
 * contents in onActivityResult. Submitting first uploads the pictures when any were picked and
 * sends the returned address with the report; otherwise the report goes out with an empty picture
 * address.
 */
package com.group.zhuhao.life.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.usercenter.HomeSelectActivity;
import com.group.zhuhao.life.adapter.ReportTypeAdapter;
import com.group.zhuhao.life.adapter.SelectImgAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.RepairService;
import com.group.zhuhao.life.bean.SelectImg;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.bean.request.AddRepairReq;
import com.group.zhuhao.life.bean.request.GetRepairServiceReq;
import com.group.zhuhao.life.bean.request.GetUserInfoReq;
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

public class ReportAddActivity extends BaseActivity {

    /**
     * This and the other view fields are filled by ButterKnife.bind in onCreate through
     * ReportAddActivity_ViewBinding; they are null before that call.
     */
    TextView tvTitle;

    TextView tvReportCount;

    EditText etRepair;

    MyGridView gvReport;

    TextView tvTitleRight;

    TextView tvHouse;

    MyGridView gvReportAdd;

    /**
     * Set only when the service list arrives non-empty; until then gvReport has no adapter.
     */
    ReportTypeAdapter adapter;

    /**
     * Service types from the server; the entry with isSelect set supplies the dictType of a
     * report.
     */
    private ArrayList<RepairService> serviceData;

    private SelectImgAdapter imgAdapter;

    /**
     * Grid entries: type 0 holds a picked file path and type 1 is the add-picture cell. The list
     * starts with just that cell, so a size above 1 means at least one picture.
     */
    private ArrayList<SelectImg> imgDatas = new ArrayList<>();
    /**
     * House the report is filed for; null until showUserHouse picks one.
     */
    private UserHouse house;

    /**
     * Approved houses of the user in the current community; indices chosen in the house popup
     * point into this list.
     */
    private ArrayList<UserHouse> userHouses;

    /**
     * Tags the house-selection request so onActivityResult can tell its result from the picture
     * picker's codes.
     */
    private static final int REQUEST_CODE = 1314;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_add);
        // Must precede initView and initData, which use the view fields it fills.
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.report));
        tvTitleRight.setText(getString(R.string.report_lable7));
    }

    @Override
    public void initData() {
        // Seeds the grid with the add-picture cell so there is something to tap.
        imgDatas.add(new SelectImg(1, ""));
        imgAdapter = new SelectImgAdapter(context, imgDatas, R.layout.item_pic);
        gvReportAdd.setAdapter(imgAdapter);
        // Asynchronous: until this answer arrives getServiceId yields an empty id.
        getService();
        // Reads the houses from the user info already held by the application; the first approved
        // one is preselected.
        userHouses = DataUtils.getHouseApproved(application.getUserInfo(), application.getCommunityId());
        if (userHouses != null && userHouses.size() > 0) {
            showUserHouse(0);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Opens the report list without finishing, so this form stays on the back stack.
                startActivity(new Intent(context, ReportListActivity.class));
                break;
            case R.id.btn_report:
                // A report needs a house: with no approved house in this community none is chosen.
                if (house == null) {
                    ToastUtils.showToast(getString(R.string.null_house));
                    break;
                }
                // Example: three picked pictures plus the add cell give size 4, so they are
                // uploaded first. With only the add cell the size is 1, and the report is sent
                // with an empty picture address.
                if (imgDatas != null && imgDatas.size() > 1) {
                    upload(imgDatas);
                } else {
                    addRepair("");
                }
                break;
            case R.id.layout_select_home:
                ChoiceHomePop choiceHomePop = new ChoiceHomePop(context, userHouses);

                choiceHomePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Undoes the dimming applied right after the popup is shown, whichever way
                        // the popup closes.
                        ReportAddActivity.this.setScreenBgLight();
                    }
                });
                choiceHomePop.setListener(new OnOptionSelectListener() {

                    @Override
                    public void onSelect(int select) {

                        // -1 opens the house-selection screen for this community instead of
                        // choosing a listed house; its result comes back under REQUEST_CODE.
                        if (select == -1) {
                            Intent intent = new Intent(context, HomeSelectActivity.class);
                            intent.putExtra("communityId", application.getCommunityId());
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            // Any other value is used as an index into userHouses.
                            showUserHouse(select);
                        }
                    }
                });
                choiceHomePop.showAtLocation((View) findViewById(R.id.layout_report_add), Gravity.BOTTOM, 0, 0);
                // Dims the screen behind the popup; the dismiss listener set above restores it.
                setScreenBgDarken();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; cancelled results change nothing.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == MatisseUtils.REQUEST_CODE_CHOOSE) {
                    List<String> pathResult = Matisse.obtainPathResult(data);
                    if (pathResult != null && pathResult.size() > 0) {
                        refreshImg(pathResult);
                    }
                } else if (requestCode == MatisseUtils.REQUEST_CODE_CAPTURE) {
                    // A camera capture is only logged here; it is not added to the grid.
                    String path = MatisseUtils.getPhotoPath();
                    LogUtils.e("path：" + path);
                } else if (requestCode == REQUEST_CODE) {
                    // After house selection returns OK, user info is fetched again so the house
                    // list reflects the server's data.
                    getUserInfo();
                }
                break;
        }
    }

    /**
     * Replaces rather than appends: earlier pictures are dropped before the new paths are added.
     * Example: 4 paths give 4 picture entries plus the add cell, 9 paths leave no add cell, and an
     * empty list resets the grid to the add cell alone.
     */
    private void refreshImg(List<String> pathResult) {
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
     * Called by the binding after every edit; 37 characters show as (37/100).
     */
    public void textChanged(Editable s) {
        tvReportCount.setText("(" + s.length() + "/100)");
    }


    /**
     * Only the add cell opens the picker; tapping a picture entry does nothing.
     */
    void ItemClick(int position) {
        if (imgDatas.get(position).type == 1) {
            MatisseUtils.chooseImage(this);
        }
    }


    /**
     * Sends the report for the chosen house, so house must be non-null, which the submit branch
     * checks. url is the address returned by the upload, or empty when there are no pictures.
     */
    private void addRepair(String url) {
        ObserverOnNextListener<BaseResponse> listener = new
                ObserverOnNextListener<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ToastUtils.showToast("提交成功");
                        etRepair.setText("");
                        // An empty list leaves only the add cell, resetting the form for another
                        // report.
                        refreshImg(new ArrayList<String>());
                    }

                    @Override
                    public void onNetError() {

                    }
                };
        AddRepairReq req = new AddRepairReq();
        req.baseId = application.getCurrentUserId();
        req.communityId = house.communityId;
        req.houseId = house.houseId;
        req.descrip = TextUtils.isEmpty(etRepair.getText()) ? "" : etRepair.getText().toString();
        // Empty when no service types have arrived.
        req.dictType = getServiceId();
        req.picUrl = url;
        LogUtils.e("提交报事json:" + new Gson().toJson(req));
        ApiMethods.addRepair(new ProgressObserver<BaseResponse>(context, listener, "提交报事报修"), req);
    }

    /**
     * First step of a report with pictures: DataUtils turns the grid entries into multipart parts.
     * The upload answer's data, read as a String picture address, is then passed on to addRepair.
     */
    private void upload(List<SelectImg> data) {
        List<MultipartBody.Part> part = DataUtils.getPart(data);
        ObserverOnNextListener<BaseResponse> listener = new
                ObserverOnNextListener<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // If data is not a String the cast throws, the report is not sent and the
                        // failure toast is shown.
                        try {
                            String dataUrl = (String) baseResponse.data;
                            LogUtils.e("服务器图片地址：" + dataUrl);
                            addRepair(dataUrl);
                        } catch (Exception e) {
                            ToastUtils.showToast("提交失败");
                        }

                    }

                    @Override
                    public void onNetError() {

                    }
                };
        ApiMethods.upload(new ProgressObserver<BaseResponse>(context, listener, "上传图片"), part);
    }

    private void getService() {
        ObserverOnNextListener<BaseResponse> listener = new
                ObserverOnNextListener<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The response data arrives untyped, so it is written back to JSON and
                        // parsed with a TypeToken to get a typed list.
                        Type listType = new TypeToken<ArrayList<RepairService>>() {

                        }.getType();
                        String data = GsonUtils.getGson().toJson(baseResponse.data);
                        serviceData = GsonUtils.getGson().fromJson(data, listType);
                        if (serviceData != null && serviceData.size() > 0) {
                            // Preselecting the first type gives a report a dictType even if the
                            // user never taps one.
                            serviceData.get(0).isSelect = true;
                            adapter = new ReportTypeAdapter(context, serviceData, R.layout.item_city);
                            gvReport.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onNetError() {

                    }
                };
        GetRepairServiceReq req = new GetRepairServiceReq();
        ApiMethods.getRepairService(new ProgressObserver<BaseResponse>(context, listener, "获取服务类型"), req);
    }

    /**
     * Returns the id of the first selected service, or "" if none is selected or the service types
     * have not arrived.
     */
    private String getServiceId() {
        for (int i = 0; serviceData != null && i < serviceData.size(); i++) {
            if (serviceData.get(i).isSelect) {
                return serviceData.get(i).id;
            }
        }
        return "";
    }

    private void getUserInfo() {
        ObserverOnNextListener<BaseResponse> listener = new
                ObserverOnNextListener<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Same JSON round trip as getService, here into a single UserInfo.
                        Type listType = new TypeToken<UserInfo>() {

                        }.getType();
                        String data = GsonUtils.getGson().toJson(baseResponse.data);
                        UserInfo userInfo = GsonUtils.getGson().fromJson(data, listType);
                        if (userInfo != null) {
                            application.setUserInfo(userInfo);
                            // The same JSON is stored under the key userInfo, so the saved copy
                            // matches the one just set on the application.
                            SPUtils.put("userInfo", data);

                            userHouses = DataUtils.getHouseApproved(application.getUserInfo(), application.getCommunityId());
                            // If no approved house remains, the previous house and its label stay
                            // as they were.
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

    /**
     * position must be a valid index into userHouses; the label is house_info filled with the
     * building, unit and house numbers, in that order.
     */
    private void showUserHouse(int position) {
        if (userHouses != null && userHouses.size() > 0) {
            house = userHouses.get(position);
            tvHouse.setText(String.format(getString(R.string.house_info), house.buildingNum, house.unitNum, house.houseNum));
        }
    }


}
