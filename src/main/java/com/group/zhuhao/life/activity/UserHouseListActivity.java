/*
 * Shows the houses the signed-in user has in the stored community and opens a member,
 * tenant-member or repair screen when a row is tapped. onCreate binds the views, then initView
 * sets up pull-to-refresh, and initData reads memberType from the intent and the ids from SPUtils
 * before starting the first load. getUserInfo fetches the user from the server, caches the JSON
 * under "userInfo", filters the houses by communityId and fills the list or shows the no-data
 * layout. ItemClick relies on the houses list and memberType from that flow. A repair result is
 * passed on to this screen's caller through onActivityResult.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.HouseAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.bean.request.GetUserInfoReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * describe : 我的房屋
 */

public class UserHouseListActivity extends BaseActivity {

    /**
     * Request code for the repair screen; onActivityResult acts only on results carrying this
     * code.
     */
    private static int REQUEST = 1521;

    TextView tvTitle;
    TextView tvUhouseName;
    RelativeLayout layoutNodata;
    ListView lvLocation;
    SmartRefreshLayout layoutRefresh;

    private HouseAdapter adapter;
    /**
     * Last filtered list from getUserInfo; ItemClick indexes it by row position, so it must be the
     * same list the current adapter shows.
     */
    private ArrayList<UserHouse> houses;
    /**
     * -1 when the intent has no extra. It picks the title in initData and the target screen in
     * ItemClick.
     */
    private int memberType;
    private String communityId;
    /**
     * Set in initData and read later by the refresh listener, so a pull-to-refresh uses the id
     * stored at start-up.
     */
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uhouse);
        // Must follow setContentView and come before initView and initData, since the view fields
        // stay null until they are bound.
        ButterKnife.bind(this);
        initStatusBarBlue();

        // initView runs first so its title stays in place when initData's switch matches no member
        // type.
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable24));
        // Only pull-down refresh is used; the list is never paged.
        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh passes false for progressCancel, while the first load in initData
                // passes true.
                getUserInfo(userId, false);
            }
        });
    }

    @Override
    public void initData() {
        memberType = getIntent().getIntExtra("memberType", -1);
        // A memberType other than 1, 2 or 3, including the -1 default, keeps the title set in
        // initView.
        switch (memberType){
            case 1:
                tvTitle.setText(getString(R.string.mine_lable24));
                break;
            case 2:
                tvTitle.setText(getString(R.string.mine_lable26));
                break;
            case 3:
                tvTitle.setText(getString(R.string.mine_lable18));
                break;
        }
        // Each value defaults to an empty string when nothing is stored; communityId is used both
        // in the request and in the filter.
        userId = (String) SPUtils.get("userId", "");
        communityId = (String) SPUtils.get("communityId", "");
        String communityName = (String) SPUtils.get("communityName", "");
        getUserInfo(userId, true);
        tvUhouseName.setText(communityName);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left://返回
                finish();
                break;
        }
    }

    /**
     * 获取房屋列表信息
     */
    private void getUserInfo(String userId, boolean progressCancel) {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The refresh is ended on success and on network error, so the pull indicator
                // stops either way.
                layoutRefresh.finishRefresh();
                // The response data is serialised back to JSON, so it can be cached for other
                // screens (UserInfoActivity reads the "userInfo" key) and then parsed into a typed
                // UserInfo.
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                SPUtils.put("userInfo", json);
                Type type = new TypeToken<UserInfo>(){}.getType();
                UserInfo userInfo = GsonUtils.getGson().fromJson(json, type);
                // Keeps only the user's houses that belong to the stored community.
                houses = DataUtils.getUserHouseByCommId(userInfo.list, communityId);
                // On a null or empty result the no-data layout is shown and an adapter set by an
                // earlier load is taken off the list.
                if (houses != null && houses.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    // A new adapter is built on each load instead of updating the old one.
                    adapter = new HouseAdapter(context, houses, R.layout.item_house);
                    lvLocation.setAdapter(adapter);
                }else{
                    layoutNodata.setVisibility(View.VISIBLE);
                    lvLocation.setAdapter(null);
                }
            }

            @Override
            public void onNetError() {
                // On a network error the list keeps whatever the last successful load showed.
                layoutRefresh.finishRefresh();
            }
        };
        // The same request serves the first load and every refresh; only the progress flag
        // differs.
        ApiMethods.getUserInfo(new ProgressObserver(context, listener, progressCancel), new GetUserInfoReq(userId, communityId));
    }

    /**
     * 进入详情
     */
    void ItemClick(int position) {
        // position is the tapped row, used as an index into houses.
        String houseId = houses.get(position).houseId;
        // baseIdentity is turned into a String by concatenation and sent as the
        // "identityProperties" extra.
        String roles = houses.get(position).baseIdentity + "";
        switch (memberType){
            case 1://业主成员
                Intent membersIntent = new Intent(context, MembersActivity.class);
                membersIntent.putExtra("houseId", houseId);
                membersIntent.putExtra("identityProperties", roles);
                startActivity(membersIntent);
                break;
            case 2://租客成员
                Intent rentIntent = new Intent(context, MembersRentActivity.class);
                rentIntent.putExtra("houseId", houseId);
                rentIntent.putExtra("identityProperties", roles);
                startActivity(rentIntent);
                break;
            // Any memberType other than 1 or 2, including -1, opens the repair screen.
            default://报修
                Intent repairIntent = new Intent(context, RepairAddActivity.class);
                repairIntent.putExtra("houseId", houseId);
                repairIntent.putExtra("identityProperties", roles);
                // Only the repair path waits for a result, which comes back in onActivityResult.
                startActivityForResult(repairIntent,REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked. Any return from the repair screen that carries data
        // counts, and a return with no data leaves this list open.
        if(requestCode == REQUEST && data != null){
            // isAdd defaults to false. It is forwarded with RESULT_OK, and the list then closes so
            // control goes straight back to the screen that opened it.
            boolean isAdd = data.getBooleanExtra("isAdd", false);
            Intent intent = new Intent();
            intent.putExtra("isAdd",isAdd);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
