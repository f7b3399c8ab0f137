/*
 * Lets the user pick a community from two lists: cities on the left and, on the right, the
 * communities of the selected city. initData builds both adapters over the shared cities and
 * communities lists and starts the request. The response fills cities, marks the first city
 * selected and shows its communities. Tapping a community stores it in SPUtils and on the
 * application, saves the shown list through DBUtils and then leaves according to fromMain.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.CityAdapter;
import com.group.zhuhao.life.adapter.CommunityAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.Community;
import com.group.zhuhao.life.bean.CommunityCity;
import com.group.zhuhao.life.bean.request.CommunityReq;
import com.group.zhuhao.life.db.DBUtils;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 选择小区: cities on the left, their communities on the right. After login the choice opens
 * MainActivity; from the home screen (fromMain) it goes back with RESULT_OK.
 */
public class SelectCommActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.lv_community)
    ListView lvCommunity;

    private boolean fromMain;
    /**
     * Both lists are held by the adapters, so they are changed in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<CommunityCity> cities = new ArrayList<>();
    private ArrayList<Community> communities = new ArrayList<>();
    private CityAdapter cityAdapter;
    private CommunityAdapter communityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_comm);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable21));
    }

    @Override
    public void initData() {
        // Defaults to false, so a caller that does not pass the flag gets the MainActivity path.
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        // The city adapter calls back with the tapped row's position, which refills the community
        // list.
        cityAdapter = new CityAdapter(context, cities, R.layout.item_city, new OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                showCommunities(position);
            }
        });
        lvCity.setAdapter(cityAdapter);
        communityAdapter = new CommunityAdapter(context, communities, R.layout.item_community);
        lvCommunity.setAdapter(communityAdapter);
        getCommunity();
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked(View view) {
        finish();
    }

    @OnItemClick(R.id.lv_community)
    void ItemClick(int position) {
        // position indexes communities, the list that the community adapter shows.
        Community community = communities.get(position);
        SPUtils.put("communityId", community.communityId);
        SPUtils.put("communityName", community.communityName);
        application.setCommunityId(community.communityId);
        application.setCommunityName(community.communityName);
        // Stores the whole list of the current city, not just the chosen entry.
        new DBUtils(context).insertComm(communities);
        // From the home screen the caller gets only RESULT_OK, because the choice is already in
        // SPUtils and on the application; otherwise MainActivity is started.
        if (fromMain) {
            setResult(RESULT_OK, new Intent());
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
        finish();
    }

    private void showCommunities(int position) {
        communities.clear();
        // A city with no community list gives an empty right-hand list instead of failing on null.
        if (cities.get(position).communityNameList != null) {
            communities.addAll(cities.get(position).communityNameList);
        }
        communityAdapter.notifyDataSetChanged();
    }

    private void getCommunity() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                Type type = new TypeToken<ArrayList<CommunityCity>>() {
                }.getType();
                // data is turned back into JSON and parsed with the TypeToken so Gson yields typed
                // CommunityCity objects; for example, data holding two cities gives a list of size
                // 2.
                ArrayList<CommunityCity> list = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(response.data), type);
                // A null or empty reply leaves both lists as they were, so cities.get(0) is
                // reached only when a first city exists.
                if (list != null && list.size() > 0) {
                    cities.addAll(list);
                    cities.get(0).isSelect = true;
                    cityAdapter.notifyDataSetChanged();
                    showCommunities(0);
                }
            }

            @Override
            public void onNetError() {
                LogUtils.e("获取小区失败");
            }
        };
        ApiMethods.getCommunity(new ProgressObserver<>(context, observerOnNextListener, "获取小区"), new CommunityReq());
    }
}
