/*
 * Lists the user's point history. After binding the views, it sets the title and requests the
 * history for the stored userId, then shows the returned entries in lvHistory through a
 * PointHistoryAdapter. Unlike PointActivity, it shows no total, and a network error leaves the
 * list unchanged. Only the left title area handles clicks, closing the screen.
 */
package com.group.zhuhao.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.PointHistoryAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.PointHistoryResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.SPUtils;

import java.lang.reflect.Type;

/**
 * 积分历史
 */
public class PointHistoryActivity extends BaseActivity {

    /**
     * PointHistoryActivity_ViewBinding fills these during ButterKnife.bind. They are unannotated,
     * so their names and types must match that class.
     */
    ImageView ivTitleBack;
    TextView tvTitleLeft;
    RelativeLayout layoutTitleLeft;
    TextView tvTitle;
    ImageView ivTitleRight;
    TextView tvTitleRight;
    RelativeLayout layoutTitleRight;
    ListView lvHistory;

    private PointHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_history);
        // This must run after setContentView and before initView, which writes to tvTitle.
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable23));
    }

    @Override
    public void initData() {
        getPointHistory();
    }

    /**
     * The binding class attaches a listener only to the left title area, so this single case
     * covers every click that arrives.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
        }
    }

    /**
     * 积分历史
     */
    private void getPointHistory() {

        // Falls back to an empty string when no userId is stored.
        String userId = (String) SPUtils.get("userId", "");
        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<PointHistoryResp>() {
                }.getType();
                // The loosely typed data is serialized and re-parsed so Gson fills a
                // PointHistoryResp by field name.
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                PointHistoryResp resp = GsonUtils.getGson().fromJson(json, type);
                // resp.list is passed on as parsed, and each reply replaces any earlier adapter.
                adapter = new PointHistoryAdapter(context, resp.list, R.layout.item_history);
                lvHistory.setAdapter(adapter);
            }

            // A network error changes nothing on screen.
            @Override
            public void onNetError() {

            }
        };
        ApiMethods.getPointsHistory(new ProgressObserver<>(context, observerOnNextListener), userId);
    }

}
