/*
 * Lets the user pick a community. initData takes the city from the first comma-separated part of
 * the extra, attaches the adapter to the shared locations list and calls getCommunity. That
 * request fetches every community grouped by city, refills locations with those matching the city,
 * and shows the no-data layout when nothing matches or the request fails. A row tap hands the
 * matching bean back as the result.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.LocationAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.Community;
import com.group.zhuhao.life.bean.CommunityCity;
import com.group.zhuhao.life.bean.LocationBean;
import com.group.zhuhao.life.bean.request.CommunityReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 选择小区：列出 "cityAndArea"（"市,区"）所在城市的小区，点击后以 "location"(LocationBean) 返回。
 */
public class LocationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_location)
    ListView lvLocation;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    private String city;
    /**
     * The adapter shows this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<LocationBean> locations = new ArrayList<>();
    private LocationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable21));
    }

    @Override
    public void initData() {
        // "city,area": only the city part filters the list.
        String cityAndArea = getIntent().getStringExtra("cityAndArea");
        // A missing extra leaves city empty instead of null, so the equals calls in getCommunity
        // can't throw on city itself.
        city = cityAndArea == null ? "" : cityAndArea.split(",")[0];
        adapter = new LocationAdapter(context, locations, R.layout.item_location);
        lvLocation.setAdapter(adapter);
        getCommunity();
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked(View view) {
        finish();
    }

    @OnItemClick(R.id.lv_location)
    void ItemClick(int position) {
        Intent intent = new Intent();
        // The position indexes locations, the same list the adapter displays.
        intent.putExtra("location", locations.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取小区列表（按城市分组），只保留所选城市的小区
     */
    private void getCommunity() {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<ArrayList<CommunityCity>>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                ArrayList<CommunityCity> cities = GsonUtils.getGson().fromJson(json, type);
                // Clearing before refilling keeps a repeated response from duplicating rows.
                locations.clear();
                if (cities != null) {
                    for (CommunityCity communityCity : cities) {
                        // A city group without a community list is skipped instead of being
                        // iterated.
                        if (communityCity.communityNameList == null) {
                            continue;
                        }
                        for (Community community : communityCity.communityNameList) {
                            // A community matches when either its group's cityName or its own city
                            // equals the selected city, so both fields are checked.
                            if (city.equals(communityCity.cityName) || city.equals(community.city)) {
                                LocationBean bean = new LocationBean();
                                // communityId comes as a string and is parsed into the bean's int
                                // id.
                                bean.id = Integer.parseInt(community.communityId);
                                bean.name = community.communityName;
                                locations.add(bean);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // The no-data layout shows exactly when no community matched.
                layoutNodata.setVisibility(locations.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
                layoutNodata.setVisibility(View.VISIBLE);
            }
        };
        ApiMethods.getCommunity(new ProgressObserver<BaseResponse>(context, listener, "获取小区列表"), new CommunityReq());
    }
}
