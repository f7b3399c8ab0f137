/*
 * Lists the houses the current user has bound in the current community and lets the user unbind
 * one or add another. getUserInfo fetches the user's info, stores it in the application and in
 * preferences, and fills the list with the houses filtered by community id. Unbinding a house
 * calls the server and then fetches the user info again, so the list is rebuilt from the server,
 * not edited locally. The add button opens HomeSelectActivity for a result, and any returned
 * intent triggers the same refresh.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.HomeAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.bean.request.GetUserInfoReq;
import com.group.zhuhao.life.bean.request.UnbindHouseReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_home)
    ListView lvHome;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_none)
    RelativeLayout layoutNone;

    private UserInfo userInfo;

    /**
     * Houses for the current community only, as filtered by DataUtils; row positions from the list
     * view and the adapter index into this list.
     */
    private ArrayList<UserHouse> myData;

    private HomeAdapter adapter;


    /**
     * Request code for the add-house screen; onActivityResult compares against it to decide
     * whether to refresh.
     */
    private static final int REQUEST_CODE_ADD = 1759;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_room);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.myhome));
        ivNodata.setImageResource(R.mipmap.house_empty_icon);
        tvNodata.setText(getString(R.string.null_house));
        // A house row opens the review of that house's family members.
        lvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("houseId", myData.get(position).houseId);
                // baseIdentity is appended to an empty string so it travels as a String extra,
                // which FamilyActivity reads back with getStringExtra.
                intent.putExtra("baseIdentity", myData.get(position).baseIdentity + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        getUserInfo();
    }

    @OnClick({R.id.layout_title_left, R.id.btn_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_home:
                // The current community id is sent as an extra, and the screen is started for a
                // result under REQUEST_CODE_ADD.
                Intent intent = new Intent(context, HomeSelectActivity.class);
                intent.putExtra("communityId", application.getCommunityId());
                startActivityForResult(intent, REQUEST_CODE_ADD);
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {

        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseBean) {

                Type type = new TypeToken<UserInfo>() {
                }.getType();

                // data is re-serialized and parsed with a TypeToken to get a typed UserInfo; the
                // same JSON string is what gets stored under the key userInfo.
                String json = GsonUtils.getGson().toJson(baseBean.data);
                UserInfo userInfo = GsonUtils.getGson().fromJson(json, type);
                // Any body is stored, also one with no houses left. A missing body leaves the
                // stored user info unchanged; it or a user with no houses shows the empty view.
                if (userInfo != null) {
                    application.setUserInfo(userInfo);

                    SPUtils.put("userInfo", json);
                }
                // The size check counts all houses, while the filter below keeps only those whose
                // community matches, so the list shown can have fewer rows than userInfo.list.
                if (userInfo != null && userInfo.list != null && userInfo.list.size() > 0) {
                    lvHome.setVisibility(View.VISIBLE);
                    layoutNone.setVisibility(View.GONE);

                    myData = DataUtils.getHouseByCommId(userInfo, application.getCommunityId());

                    // Each refresh builds a new adapter; its option callback passes the row
                    // position to doDel.
                    adapter = new HomeAdapter(context, myData, R.layout.item_myhome, new OnOptionSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            doDel(position);
                        }
                    });
                    lvHome.setAdapter(adapter);

                } else {
                    lvHome.setVisibility(View.GONE);
                    layoutNone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };

        // The request carries the logged-in user id and the current community id.
        GetUserInfoReq req = new GetUserInfoReq(application.getCurrentUserId(), application.getCommunityId());

        ApiMethods.getUserInfo(new ProgressObserver<BaseResponse>(context, observerOnNextListener, "获取用户信息"), req);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The refresh runs for any result code as long as an intent came back; if the started
        // screen finishes without setting a result, data is null and nothing reloads.
        if (requestCode == REQUEST_CODE_ADD) {
            if (data != null) {
                getUserInfo();
            }
        }
    }


    /**
     * Unbinds the house at the given row. Every identifying field comes from myData at that index,
     * so the position must match the adapter built over the current myData.
     */
    private void doDel(int position) {
        UnbindHouseReq req = new UnbindHouseReq();
        req.baseId = application.getCurrentUserId();
        req.houseId = myData.get(position).houseId;
        req.communityId = myData.get(position).communityId;
        // baseIdentity is sent as a String, converted by concatenation with an empty string.
        req.baseIdentity = myData.get(position).baseIdentity + "";

        // The whole request is logged as JSON before sending.
        LogUtils.e("解除房屋绑定："+new Gson().toJson(req));

        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseBean) {

                // Instead of removing the row locally, the list is rebuilt from a new fetch, which
                // also updates the stored user info.
                getUserInfo();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };

        ApiMethods.unbindHouse(new ProgressObserver<BaseResponse>(context, observerOnNextListener, "解除绑定房屋"), req);

    }


}
