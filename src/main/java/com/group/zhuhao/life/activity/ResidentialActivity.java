/*
 * Lets the user pick a residential community from a server list and passes the choice on. onCreate
 * binds the views, sets up pull-to-refresh, reads isFromLogin, then loads the list with a progress
 * dialog; a later pull reloads it without one. Each successful load replaces both locationes and
 * the adapter, so ItemClick's position indexes the same list the ListView shows. A tap either
 * saves the community to SPUtils and opens MainActivity (when reached from login) or returns it to
 * the caller with RESULT_OK.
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
import com.group.zhuhao.life.adapter.ResidentialAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.ResidentialBean;
import com.group.zhuhao.life.bean.ResidentialResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @Package: com.group.zhuhao.life.activity
 * @ClassName: ResidentialActivity
 * @Description: 选择小区
 */
public class ResidentialActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_location)
    ListView lvLocation;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layoutRefresh;
    //小区的列表
    private ArrayList<ResidentialBean> locationes;
    //小区的适配器
    private ResidentialAdapter adapter;
    //是否是从登陆页面跳转过来的
    private boolean isFromLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locations);
        // Binding has to come before initView and initData, which use tvTitle, layoutRefresh and
        // layoutTitleLeft; until then those fields are null.
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();

    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable21));
        // Only pull-down is used; getResidential takes no page argument, so there is nothing
        // further to load.
        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // false keeps the progress dialog off, since the refresh header already shows that
                // the pull is running.
                getLocation(false);
            }
        });
    }

    @Override
    public void initData() {
        // Defaults to false, so a caller that omits the extra gets the result-returning branch in
        // ItemClick.
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        if (isFromLogin) {
            // Hiding the back area removes the path that would finish this screen with no
            // community chosen.
            layoutTitleLeft.setVisibility(View.GONE);
        }
        getLocation(true);

    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取小区列表
     *
     * @param isShow 是否显示加载框
     */
    private void getLocation(boolean isShow) {
        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseBean) {
                // Called on both outcomes, so a pull never leaves the header spinning.
                layoutRefresh.finishRefresh();
                Type objectType = new TypeToken<ResidentialResp>() {
                }.getType();

                // Writing baseBean.data back to JSON and reading it with the TypeToken yields a
                // typed ResidentialResp; the same JSON string is what gets cached below.
                String json = GsonUtils.getGson().toJson(baseBean.data);
                ResidentialResp residentialResp = GsonUtils.getGson().fromJson(json, objectType);
                locationes = residentialResp.list;
                // Overwrites the cached "communityList" copy on every successful load.
                SPUtils.put("communityList", json);
                adapter = new ResidentialAdapter(context, locationes, R.layout.item_location);
                lvLocation.setAdapter(adapter);
                // A null list and an empty one both show the no-data layout.
                if (locationes != null && locationes.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                } else {
                    layoutNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetError() {
                // locationes and the adapter are left as they were, so after a failed refresh the
                // no-data layout shows while the old rows stay in the adapter.
                layoutRefresh.finishRefresh();
                layoutNodata.setVisibility(View.VISIBLE);
            }
        };
        // isShow decides whether ProgressObserver shows a loading dialog: true on first load,
        // false on pulls.
        ApiMethods.getResidential(new ProgressObserver<>(context, observerOnNextListener, isShow));
    }

    /**
     * listView 的点击事件
     *
     * @param position 点击的索引
     */
    @OnItemClick(R.id.lv_location)
    void ItemClick(int position) {
        // Valid because the adapter that draws the rows was built from this same list object.
        ResidentialBean info = locationes.get(position);
        if (isFromLogin) {
            Intent intent = new Intent(context, MainActivity.class);
            // From login, the choice is saved as communityId and communityName before MainActivity
            // opens, and this screen finishes.
            SPUtils.put("communityId", info.id);
            SPUtils.put("communityName", info.name);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent();
            // Otherwise the bean goes back under "residential"; only a caller that started this
            // screen for a result receives it.
            intent.putExtra("residential", info);
            setResult(RESULT_OK, intent);
            finish();

        }
    }


}
