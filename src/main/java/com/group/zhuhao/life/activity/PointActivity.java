/*
 * Shows the user's point total and point history. onCreate inflates the layout, binds the view
 * fields through ButterKnife, sets the title texts in initView, and then requests the history for
 * the stored userId in initData. When the history arrives, it fills lvHistory through a
 * PointHistoryAdapter and writes the sum of every entry's integralNum into tvXwintegral, or "0" on
 * a network error. The left title area closes the screen and the right one opens WebViewActivity
 * on the rules page.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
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
import com.group.zhuhao.life.bean.PointResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.SPUtils;

import java.lang.reflect.Type;

/**
 * 我的积分
 */
public class PointActivity extends BaseActivity {

    /**
     * These view fields are package-private and unannotated. PointActivity_ViewBinding assigns
     * them directly, so they stay null until ButterKnife.bind runs, and their names and types must
     * match that class.
     */
    ImageView ivTitleBack;
    TextView tvTitleLeft;
    RelativeLayout layoutTitleLeft;
    TextView tvTitle;
    ImageView ivTitleRight;
    TextView tvTitleRight;
    RelativeLayout layoutTitleRight;
    TextView tvXwintegral;
    ListView lvHistory;

    /**
     * A new adapter replaces this one each time a history reply arrives.
     */
    private PointHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        // This must follow setContentView, because the binding searches the window's views.
        // initView and initData below rely on the fields already being set.
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable15));
        tvTitleRight.setText(getString(R.string.mine_lable16));
    }

    @Override
    public void initData() {
        getPointHistory();
    }

    /**
     * The binding class calls this from the click listeners on both title areas. Any other id
     * falls through the switch and is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.layout_title_right:
                // WebViewActivity reads the title and URL under exactly these extra keys.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("webTitle", "积分规则");
                intent.putExtra("URL", "http://203.0.113.10:8088/integralRule.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * 查询积分
     */
    private void getPoints() {
        // When no userId is stored, this falls back to an empty string, and the request is still
        // sent with it.
        String userId = (String) SPUtils.get("userId", "");
        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<PointResp>() {
                }.getType();
                // baseResponse.data is written back to JSON and then parsed as PointResp, so the fields are
                // filled by name from whatever shape data has.
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                PointResp resp = GsonUtils.getGson().fromJson(json, type);
                tvXwintegral.setText(resp.xwIntegral);
            }

            @Override
            public void onNetError() {

            }
        };
        // ProgressObserver passes the reply to onNext or the failure to onNetError. Here a failure
        // leaves the total text as it was.
        ApiMethods.getPoints(new ProgressObserver<>(context, observerOnNextListener), userId);
    }

    /**
     * 积分历史，并汇总积分
     */
    private void getPointHistory() {

        // Same empty-string fallback for a missing userId as in getPoints.
        String userId = (String) SPUtils.get("userId", "");
        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<PointHistoryResp>() {
                }.getType();
                // The data is serialized and re-parsed, as in getPoints, so Gson builds a typed
                // PointHistoryResp from it.
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                PointHistoryResp resp = GsonUtils.getGson().fromJson(json, type);
                // resp.list is handed to the adapter as parsed, null included. The null and empty
                // checks only guard the sum below.
                adapter = new PointHistoryAdapter(context, resp.list, R.layout.item_history);
                lvHistory.setAdapter(adapter);
                // The sum starts at 0, so a missing or empty list shows "0". For example, entries
                // with integralNum 10, -3 and 5 give 12. The int total wraps around past
                // Integer.MAX_VALUE.
                int point = 0;
                if (resp.list != null && resp.list.size() > 0) {
                    for (int i = 0; i < resp.list.size(); i++) {
                        point = point + resp.list.get(i).integralNum;
                    }
                }
                // Appending "" turns the int into its decimal text. TextView.setText(int) would
                // treat the number as a string resource id instead.
                tvXwintegral.setText(point + "");
            }

            @Override
            public void onNetError() {
                // On failure the total shows 0, and the list keeps whatever adapter it had before.
                tvXwintegral.setText("0");
            }
        };
        ApiMethods.getPointsHistory(new ProgressObserver<>(context, observerOnNextListener), userId);
    }
}
