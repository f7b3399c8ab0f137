/*
 * Shows the current user's repair history for the current community as a paged list with
 * pull-to-refresh and load-more. onCreate binds the views, sets up the refresh layout and its
 * listeners, then builds the adapter and asks for the first page. Every request goes through
 * getRepairHistory, which reads the shared pageNum and isAllload state and either replaces or
 * extends myData. Tapping a row opens ReportCommActivity for a result, and a returned intent
 * reloads from page one.
 */
package com.group.zhuhao.life.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.group.zhuhao.life.bean.request.RepairReq;
import com.group.zhuhao.life.bean.response.RepairResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 报事报修历史、
 * 列表界面
 */
public class ReportListActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_same)
    ListView lvSame;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_none)
    RelativeLayout layoutNone;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layoutRefresh;

    /**
     * Backing list shared with RepairAdapter; it is only changed in place and followed by
     * notifyDataSetChanged, never reassigned, so the adapter always sees the current contents.
     */
    private ArrayList<RepairBean> myData = new ArrayList<>();
    /**
     * Page sent by the next getRepairHistory call: starts at 1, goes back to 1 on refresh and on
     * return from the detail screen, and is incremented before each load-more request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set once a page comes back shorter than pageSize or empty; while it is true, load-more
     * gestures send no request.
     */
    private boolean isAllload = false;
    private boolean isFromMine = false;

    /**
     * Request code for the detail screen; onActivityResult reloads only for this code.
     */
    private final static int REQUEST_CODE = 1555;
    private RepairAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samepage);
        // Binding must come before initView and initData, which both use the bound views.
        ButterKnife.bind(this);

        initStatusBarWhite();

        initView();

        initData();

    }

    @Override
    public void initView() {
        ivNodata.setImageResource(R.mipmap.empty_states_fan);
        tvNodata.setText(getString(R.string.null_repair));

        isFromMine = getIntent().getBooleanExtra("isFromMine",false);
        tvTitle.setText(getString(R.string.report_lable9));

        layoutRefresh.setEnableLoadMore(true);
        // This is a static field, so the text applies to every ClassicsFooter created afterwards,
        // including the one built on the next line.
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.load_more);
        layoutRefresh.setRefreshFooter(new ClassicsFooter(context));
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                // Resets paging, the footer's no-more-data state and load-more, which a network
                // error turns off, so load-more works again after a refresh.
                pageNum = 1;
                isAllload = false;
                refreshLayout.getRefreshFooter().setNoMoreData(false);
                layoutRefresh.setEnableLoadMore(true);
                getRepairHistory(true,false);
            }
        });
        layoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // With pages of 10, a first page of 10 items leaves isAllload false, so the next
                // pull asks for page 2; if page 2 holds 4 items, isAllload turns true and later
                // pulls send nothing.
                if (!isAllload){
                    pageNum++;
                    getRepairHistory(false,false);
                }else {
                    // No request is sent, so the footer is just told to finish after one second.
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });

    }

    @Override
    public void initData() {
        // The listener reports a row by position, which indexes myData directly.
        adapter = new RepairAdapter(context,myData,R.layout.item_report);
        adapter.setListener(new OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                Intent intent = new Intent(context, ReportCommActivity.class);
                intent.putExtra("repair",myData.get(position));
                startActivityForResult(intent,REQUEST_CODE);
            }
        });
        lvSame.setAdapter(adapter);

        // The first load replaces the list and passes true as the loading flag to
        // ProgressObserver, unlike the pull gestures, which pass false.
        getRepairHistory(true,true);
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onViewClicked(View view) {
        // Only the left title area has a case; a click on the right title area, which the binding
        // also routes here, matches none and does nothing.
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
        }
    }


    private void getRepairHistory(final boolean isRefresh, boolean loading) {
        // The request reads pageNum when it is built, so callers must set the page before calling.
        RepairReq repairReq = new RepairReq(application.getCurrentUserId(),application.getCommunityId(),
                pageNum,pageSize);
        //再请求网络
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse result) {
                Type type = new TypeToken<RepairResp>() {}.getType();
                // result.data is written back to JSON and read again with the TypeToken type,
                // turning whatever object it was parsed into into a RepairResp.
                String json = GsonUtils.getGson().toJson(result.data);
                RepairResp resp = GsonUtils.getGson().fromJson(json, type);

                // Both are finished regardless of isRefresh, so one listener serves the initial
                // load, refresh and load-more.
                layoutRefresh.finishRefresh(500);
                layoutRefresh.finishLoadMore(500);

                if (resp != null && resp.pageInfo != null && resp.pageInfo.list != null &&
                        resp.pageInfo.list.size()>0) {
                    // A refresh replaces the list; a load-more appends to it.
                    if (isRefresh){
                        myData.clear();
                        adapter.notifyDataSetChanged();

                        myData.addAll(resp.pageInfo.list);
                        adapter.notifyDataSetChanged();
                    }else {
                        myData.addAll(resp.pageInfo.list);
                        adapter.notifyDataSetChanged();
                    }

                    // With pageSize 10, a page of 7 items marks the end; a full page of 10 leaves
                    // more to load, and an empty next page then sets isAllload in the else branch.
                    if (resp.pageInfo.list.size()<pageSize){
                        //如果小于pagesize
                        isAllload = true;
                        layoutRefresh.getRefreshFooter().setNoMoreData(true);
                    }

                } else {
                    isAllload = true;
                    layoutRefresh.getRefreshFooter().setNoMoreData(true);
                }
                // The empty state shows only while the list itself is empty, not after a full
                // last page is followed by an empty one, and no longer tells of an earlier error.
                tvNodata.setText(getString(R.string.null_repair));
                layoutNone.setVisibility(myData.isEmpty() ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onNetError() {

                tvNodata.setText("网络错误");
                layoutNone.setVisibility(View.VISIBLE);

                // After a network error, load-more stays off until the next refresh.
                layoutRefresh.setEnableLoadMore(false);
                layoutRefresh.finishLoadMore(500);
                layoutRefresh.finishRefresh(500);

            }
        };
        ApiMethods.getRepair(new ProgressObserver<BaseResponse>(context, listener,loading,"获取服务类型"),repairReq);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from the first page, with the progress indicator, whenever the detail screen
        // returns an intent, resetting paging as a refresh does. The result code is not checked.
        if (requestCode == REQUEST_CODE && data != null){//刷新数据
            LogUtils.e("onResult******");
            pageNum = 1;
            isAllload = false;
            layoutRefresh.getRefreshFooter().setNoMoreData(false);
            layoutRefresh.setEnableLoadMore(true);
            getRepairHistory(true,true);
        }
    }

}
