/*
 * Lets the user pick a visit purpose, a day (today or tomorrow) and one of their approved houses,
 * then passes those choices to VisitorCodeActivity as intent extras. onCreate binds the views, and
 * initData then builds the two option grids and picks the first house. The grid listeners store
 * the chosen indexes in visitorType and timeType, and onViewClicked reads them when the pass
 * button is pressed. A house popup either switches the current house or opens HomeSelectActivity.
 * Returning from that screen refetches the user info and resets the house to the first approved
 * entry.
 */
package com.group.zhuhao.life.activity.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.usercenter.HomeSelectActivity;
import com.group.zhuhao.life.adapter.VisitorAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.bean.VisitorItem;
import com.group.zhuhao.life.bean.request.GetUserInfoReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.DateUtils;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.view.ChoiceHomePop;
import com.group.zhuhao.life.view.MyGridView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

//v-visitor访客通行
public class VisitorActivity extends BaseActivity {
    /**
     * Request code for HomeSelectActivity, matched in onActivityResult to decide whether the house
     * list must be reloaded.
     */
    private static final int REQUEST_CODE = 1636;
    TextView tvTitle;
    MyGridView gvVisitorType;
    MyGridView gvVisitorTime;
    TextView tvVisitorTime;
    TextView tvVisitorCount;
    TextView tvTitleRight;
    TextView tvHouse;
    private VisitorAdapter adapterType;
    private VisitorAdapter adapterTime;
    private ArrayList<VisitorItem> typeData;//访客类型
    private ArrayList<VisitorItem> timeData;//访客时间
    /**
     * Index into typeData of the chosen purpose. It starts at 0 to match the only item built with
     * true, and is sent one-based as the visitorType extra.
     */
    private int visitorType = 0;//访客类型
    /**
     * Index into timeData, 0 for today and 1 for tomorrow. It is forwarded as timeType, which
     * VisitorCodeActivity uses to pick the pass day.
     */
    private int timeType = 0;//访客时间
    /**
     * Approved houses of the current user in the current community, from
     * DataUtils.getHouseApproved. Popup positions and showUserHouse indexes refer to this list.
     */
    private ArrayList<UserHouse> userHouses;
    /**
     * Currently chosen house. It stays null when no approved house exists, and the pass button
     * then only shows a toast.
     */
    private UserHouse house;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        // Binding must happen before initData and initView, since both write to the bound view
        // fields.
        ButterKnife.bind(this);
        initStatusBarWhite();
        initData();
        initView();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.visitor));
        tvTitleRight.setText(getString(R.string.visitor_lable1));
    }

    @Override
    public void initData() {
        userHouses = DataUtils.getHouseApproved(application.getUserInfo(),application.getCommunityId());
        // A null or empty list leaves house null and tvHouse unchanged.
        if (userHouses != null && userHouses.size() > 0) {
            house = userHouses.get(0);
            tvHouse.setText(house.buildingNum + "幢" + house.unitNum + "单元" + house.houseNum);
        }

        // Six purpose options, of which only the first is built with true, matching the initial
        // visitorType of 0.
        typeData = new ArrayList<>();
        typeData.add(new VisitorItem("中介看房",true));
        typeData.add(new VisitorItem("搬家放行",false));
        typeData.add(new VisitorItem("朋友来访",false));
        typeData.add(new VisitorItem("装修放行",false));
        typeData.add(new VisitorItem("家政服务",false));
        typeData.add(new VisitorItem("送货上门",false));
        // The listener only records the tapped position; the adapter decides when onSelect is
        // called.
        adapterType = new VisitorAdapter(context, typeData, R.layout.item_visitor, new OnOptionSelectListener() {
            @Override
            public void onSelect(int pos) {
                visitorType = pos;
            }
        });
        gvVisitorType.setAdapter(adapterType);

        // Two day options whose positions, 0 and 1, match the two cases in the listener below.
        timeData = new ArrayList<>();
        timeData.add(new VisitorItem("今天",true));
        timeData.add(new VisitorItem("明天",false));
        adapterTime = new VisitorAdapter(context, timeData, R.layout.item_visitor, new OnOptionSelectListener() {
            @Override
            public void onSelect(int pos) {
                timeType = pos;
                // The label is the chosen date in yyyy年MM月dd日 form plus a suffix. This displayed
                // text is later forwarded verbatim as the "time" extra.
                switch (pos) {
                    case 0:
                        tvVisitorTime.setText(DateUtils.formatData(new Date(), "yyyy年MM月dd日") + "当天");
                        break;
                    case 1:
                        tvVisitorTime.setText(DateUtils.formatData(DateUtils.getTomorrow(), "yyyy年MM月dd日") + "明天");
                        break;
                }
            }
        });
        gvVisitorTime.setAdapter(adapterTime);
        // Sets the label for the default selection, because the listener runs only when an option
        // is tapped.
        tvVisitorTime.setText(DateUtils.formatData(new Date(), "yyyy年MM月dd日") + "当天");
    }

    /**
     * Receives clicks for the four views wired in VisitorActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_visitor:
                if (house == null) {
                    ToastUtils.showToast(getString(R.string.null_house));
                    return;
                }
                Intent intent = new Intent(context, VisitorCodeActivity.class);
                // The purpose label, displayed date text and visitor count text are sent as
                // strings. The house goes as a Serializable object. visitorType is sent one-based,
                // so purpose index 0 arrives as 1.
                intent.putExtra("type",typeData.get(visitorType).lable);
                intent.putExtra("time",tvVisitorTime.getText().toString());
                intent.putExtra("timeType",timeType);
                intent.putExtra("count",tvVisitorCount.getText().toString());
                intent.putExtra("house",house);
                intent.putExtra("visitorType",visitorType+1);
                startActivity(intent);
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(context, VisitorRecordActivity.class));
                break;
            case R.id.layout_select_home:
                // The popup lists the current userHouses. The screen is darkened after it is shown
                // and lightened again by the dismiss listener.
                ChoiceHomePop pop = new ChoiceHomePop(context,userHouses);
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setScreenBgLight();
                    }
                });
                pop.setListener(new OnOptionSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        // Position -1 opens HomeSelectActivity for the current community and
                        // expects a result; any other position is an index into userHouses.
                        if (position == -1) {
                            Intent intent = new Intent(context, HomeSelectActivity.class);
                            intent.putExtra("communityId",application.getCommunityId());
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            showUserHouse(position);
                        }
                    }
                });
                // Anchored to the bottom of the activity's content root.
                pop.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                setScreenBgDarken();
                break;


        }
    }

    /**
     * Takes the house at pos and shows it through the house_info format with building, unit and
     * house number. It does nothing when the list is null or empty.
     */
    private void showUserHouse(int pos) {
        if (userHouses != null && userHouses.size() > 0) {
            house = userHouses.get(pos);
            String format = getString(R.string.house_info);
            String houseString = String.format(format, house.buildingNum, house.unitNum, house.houseNum);
            tvHouse.setText(houseString);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for this request code triggers a refetch, whatever resultCode or data carry.
        if (requestCode == REQUEST_CODE) {
            getUserInfo();
        }
    }

    /**
     * Fetches the user record. On success it stores the record in the application and in SPUtils
     * under "userInfo", then recomputes userHouses and selects the first one. A network error is
     * only logged, so the old list and house stay in place.
     */
    private void getUserInfo() {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<UserInfo>() {
                }.getType();
                // baseResponse.data is serialized back to JSON and parsed as UserInfo to get a
                // typed object. The same JSON string is the one cached.
                String data = GsonUtils.getGson().toJson(baseResponse.data);
                UserInfo userInfo = GsonUtils.getGson().fromJson(data, type);
                if (userInfo != null) {
                    application.setUserInfo(userInfo);
                    SPUtils.put("userInfo",data);
                    userHouses = DataUtils.getHouseApproved(application.getUserInfo(),application.getCommunityId());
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
        GetUserInfoReq req = new GetUserInfoReq(application.getCurrentUserId(),application.getCommunityId());
        ApiMethods.getUserInfo(new ProgressObserver<>(context, listener, "获取用户信息"), req);
    }


}
