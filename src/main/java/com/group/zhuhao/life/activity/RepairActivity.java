/*
 * Lists repair requests for the saved user and community, with pull-to-refresh and an empty-state
 * view. initData runs the first load with a progress indicator, and a pull-down reloads without
 * one. Both paths go through getRepairList, which builds a new adapter from each response. The add
 * button opens UserHouseListActivity for a result, and the list reloads when that result carries
 * isAdd true. ItemClick opens RepairInfoActivity with the id of the tapped entry.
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

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.RepairAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.RepairBean;
import com.group.zhuhao.life.bean.RepairResp;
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

public class RepairActivity extends BaseActivity {



    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.layout_title_right)
    RelativeLayout layoutTitleRight;
    @BindView(R.id.lv_repair)
    ListView lvRepair;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layoutRefresh;
    private RepairAdapter adapter;
    /**
     * Replaced on every successful load. ItemClick indexes into this list, so its positions match
     * those of the adapter built from the same list.
     */
    private ArrayList<RepairBean> myData;
    /**
     * Request code that matches the add flow's result in onActivityResult.
     */
    private static int REQUEST=1615;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }


    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable18));
        // Load-more is disabled, so the list shows only what a single getRepairList call returns.
        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Passes false so the pull-down animation, not a progress dialog, shows the
                // reload.
                getRepairList(false);
            }
        });
    }

    @Override
    public void initData() {
        getRepairList(true);
    }

    @OnClick({R.id.layout_title_left,R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_add:
                Intent intent=new Intent(context,UserHouseListActivity.class);
                intent.putExtra("memberType",3);
                startActivityForResult(intent,REQUEST);
                break;
        }
    }
    void ItemClick(int position){
        Intent  intent=new Intent(context, RepairInfoActivity.class);
        // The bean's id is a String parsed to int; a non-numeric id makes parseInt throw
        // NumberFormatException.
        intent.putExtra("id",Integer.parseInt(myData.get(position).id));
        startActivity(intent);
    }

    private void getRepairList(final boolean showProgress) {

        // Both ids are read from SPUtils on every call, so a newly saved community is used on the
        // next load.
        String userId = (String) SPUtils.get("userId", "");
        String communityId = (String) SPUtils.get("communityId", "");
        ObserverOnNextListener onNextListener=new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                    // finishRefresh runs on both the success and the error path, so the pull-down
                    // indicator always stops.
                    layoutRefresh.finishRefresh();
                // response.data is serialised back to JSON and parsed as RepairResp, which turns
                // the generic payload into a typed object.
                Type type = new TypeToken<RepairResp>() {}.getType();
                String json = GsonUtils.getGson().toJson(response.data);
                RepairResp resp = GsonUtils.getGson().fromJson(json, type);
                myData = resp.list;
                // Each load sets a new adapter rather than updating the previous one.
                adapter = new RepairAdapter(context, resp.list, R.layout.item_repair);
                lvRepair.setAdapter(adapter);
                // The empty view shows both for a null list and for a list with zero entries.
                if (myData != null && myData.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                } else {
                    layoutNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetError() {
                layoutRefresh.finishRefresh();
                // On a network error the empty view shows, but the previous adapter stays on the
                // ListView.
                layoutNodata.setVisibility(View.VISIBLE);
            }
        };
        ApiMethods.getRepairList(new ProgressObserver<>(context,onNextListener,showProgress),1,communityId,userId,5,"");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the add flow are handled, and only an explicit isAdd of true triggers
        // a reload; a missing extra reads as false.
        if(requestCode == REQUEST){
            if(data!=null){
                boolean isAdd=data.getBooleanExtra("isAdd",false);
                if(isAdd){
                    getRepairList(true);
                }

            }
        }
    }
}
