/*
 * Shows the buildings of a community, then the rooms of the chosen building, and passes the chosen
 * room to HomeBindActivity. initData reads communityId, attaches both grid adapters and calls
 * getBuilding. A non-empty building reply selects the first building and calls getRoom, which
 * clears the earlier room choice and selects the first room returned. The next button starts the
 * bind screen for a result, and a result with data closes this screen with RESULT_OK.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.BuildingAdapter;
import com.group.zhuhao.life.adapter.RoomAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.BuildingBean;
import com.group.zhuhao.life.bean.RoomBean;
import com.group.zhuhao.life.bean.request.BuildingReq;
import com.group.zhuhao.life.bean.request.RoomReq;
import com.group.zhuhao.life.bean.response.BuildingResp;
import com.group.zhuhao.life.bean.response.RoomResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.view.MyGridView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 选择楼栋
 */

public class HomeSelectActivity extends BaseActivity {
    TextView tvTitle;
    MyGridView gvVisitorType;
    MyGridView gvVisitorTime;
    Button btnHomeSelect;
    ImageView ivNodata;
    TextView tvNodata;
    RelativeLayout layoutNone;
    private String communityId;//小区ID
    /**
     * The adapters hold these same list objects, so responses clear and refill them and then call
     * notifyDataSetChanged; assigning a new list would leave the grid showing stale data.
     */
    private ArrayList<BuildingBean> buildingData = new ArrayList<>();
    private BuildingAdapter buildingAdapter;
    private RoomAdapter roomAdapter;
    private ArrayList<RoomBean> roomData = new ArrayList<>();
    /**
     * houseId, unitNum and houseNum are always set together from one RoomBean, or all cleared
     * together in getRoom.
     */
    private String houseId;//房间ID
    private String buildNum;//楼幢
    private String unitNum;//单元
    private String houseNum;//房屋

    /**
     * Matched in onActivityResult to recognise the reply from HomeBindActivity.
     */
    private static final int REQUEST_CODE_ADD = 1759;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_room);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.myhome_lable3));
        ivNodata.setImageResource(R.mipmap.house_empty_icon);
        // Shown through layoutNone when the community has no buildings.
        tvNodata.setText("此小区暂无登记楼房号~");
    }

    @Override
    public void initData() {
        communityId = getIntent().getStringExtra("communityId");
        buildingAdapter = new BuildingAdapter(context, buildingData, R.layout.item_visitor, new OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                // Choosing a building fetches its rooms; the room selection is reset when that
                // reply arrives.
                buildNum = buildingData.get(position).buildingNum;
                getRoom(buildNum);
            }
        });
        gvVisitorType.setAdapter(buildingAdapter);
        roomAdapter = new RoomAdapter(context, roomData, R.layout.item_visitor, new OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                // Taps overwrite the first-room default that getRoom set.
                houseId = roomData.get(position).houseId;
                unitNum = roomData.get(position).unitNum;
                houseNum = roomData.get(position).houseNum;
            }
        });
        gvVisitorTime.setAdapter(roomAdapter);
        getBuilding();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left://返回
                finish();
                break;
            case R.id.btn_home_select://下一步
                // If the last room reply was empty, the three room extras are null here.
                Intent intent = new Intent(context, HomeBindActivity.class);
                intent.putExtra("houseId", houseId);//房间ID
                intent.putExtra("buildNum", buildNum);//楼幢
                intent.putExtra("unitNum", unitNum);//单元
                intent.putExtra("houseNum", houseNum);//房屋编号
                intent.putExtra("communityId", communityId);//小区ID
                startActivityForResult(intent, REQUEST_CODE_ADD);
                break;
        }
    }

    /**
     * 根据小区查询楼幢
     */
    private void getBuilding() {
        BuildingReq buildingReq = new BuildingReq(communityId);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // response.data is turned back into JSON and parsed again, which yields a typed
                // BuildingResp from the generic data field.
                Type type = new TypeToken<BuildingResp>() {
                }.getType();
                String dataString = GsonUtils.getGson().toJson(response.data);
                BuildingResp resp = new Gson().fromJson(dataString, type);
                // A null reply, a missing list or an empty list all show the empty view and hide
                // the next button.
                if (resp != null && resp.communityNameList != null &&resp.communityNameList.size()>0) {
                    layoutNone.setVisibility(View.GONE);
                    btnHomeSelect.setVisibility(View.VISIBLE);
                    buildingData.clear();
                    buildingData.addAll(resp.communityNameList);
                    // Marks the first building as checked and records its number, matching the
                    // room request made just after.
                    buildingData.get(0).isCheck = true;
                    buildNum = buildingData.get(0).buildingNum;
                    buildingAdapter.notifyDataSetChanged();
                    getRoom(buildingData.get(0).buildingNum);
                }else{
                    layoutNone.setVisibility(View.VISIBLE);
                    btnHomeSelect.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.getBuilding(new ProgressObserver<>(context, observerOnNextListener, "获取楼幢信息"), buildingReq);

    }

    /**
     * 获取单元号和房间
     */
    private void getRoom(String buildingNum) {
        RoomReq roomReq = new RoomReq(communityId, buildingNum);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                //房间
                Type type = new TypeToken<ArrayList<RoomResp>>() {
                }.getType();
                // The reply is a list of units, each with its own room list, parsed through the
                // same JSON round trip.
                String dataString = GsonUtils.getGson().toJson(response.data);
                ArrayList<RoomResp> resp = new Gson().fromJson(dataString, type);
                // a building without rooms keeps no room of the last building selected
                roomData.clear();
                houseId = null;
                unitNum = null;
                houseNum = null;
                if (resp != null && resp.size() > 0) {
                    for (int i = 0; i < resp.size(); i++) {
                        // Flattens the units in order, e.g. two units with 3 and 2 rooms give 5
                        // grid entries, units first to last.
                        roomData.addAll(resp.get(i).communityHouseList);
                    }
                    // units may come back without any rooms
                    if (!roomData.isEmpty()) {
                        roomData.get(0).isCheck = true;
                        houseId = roomData.get(0).houseId;
                        unitNum = roomData.get(0).unitNum;
                        houseNum = roomData.get(0).houseNum;
                    }
                }
                // Called even when nothing was added, so the grid empties for a building without
                // rooms.
                roomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.getRoom(new ProgressObserver<>(context, observerOnNextListener, "获取房间信息"), roomReq);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: any reply with data closes this screen, while leaving
        // HomeBindActivity with back returns no data and keeps it open.
        if (requestCode == REQUEST_CODE_ADD && data != null) {
            LogUtils.e("添加绑定成功关闭");
            // Passes success on to whichever screen started this one, with an empty Intent.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
