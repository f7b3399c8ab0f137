/*
 * Lists the user's property verification records, with pull-to-refresh. initView sets the titles,
 * turns off load-more, and makes each pull call getVerification without a progress flag; the first
 * load from initData passes true. The reply's houseAuditData fills lvProperty through a
 * PrepertyAdapter and decides whether the no-data layout is shown. The right title area opens
 * PropertyAddActivity and the left one closes the screen.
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
import com.group.zhuhao.life.adapter.PrepertyAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.VerificationResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;

/**
 * 房产认证
 */
public class PropertyActivity extends BaseActivity {

    /**
     * PropertyActivity_ViewBinding fills these during ButterKnife.bind. Their names and types must
     * match that class.
     */
    ImageView ivTitleBack;
    TextView tvTitleLeft;
    RelativeLayout layoutTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    RelativeLayout layoutTitleRight;
    ImageView ivTitleRight;
    ListView lvProperty;
    RelativeLayout layoutNodata;
    SmartRefreshLayout layoutRefresh;

    /**
     * Each verification reply replaces this with a new adapter.
     */
    private PrepertyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property);
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable13));
        tvTitleRight.setText("新增");

        // Only pull-to-refresh is enabled. Every request fetches the whole list, with no paging.
        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes false as the progress flag to ProgressObserver, unlike the first load
                // from initData, which passes true.
                getVerification(false);
            }
        });
    }

    @Override
    public void initData() {

        getVerification(true);

    }

    /**
     * The binding class forwards clicks here from both title areas.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.layout_title_right:
                startActivity(new Intent(context, PropertyAddActivity.class));
                break;
        }
    }

    private void getVerification(boolean progress) {

        // Falls back to an empty string when no userId is stored.
        String userId = (String) SPUtils.get("userId", "");
        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {

                // Runs first on every reply, so the refresh header stops even if the parsing below
                // throws.
                layoutRefresh.finishRefresh();

                Type type = new TypeToken<VerificationResp>() {
                }.getType();
                // The data is serialized and re-parsed so Gson builds a typed VerificationResp
                // from it.
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                VerificationResp verificationResp = GsonUtils.getGson().fromJson(json, type);

                // Replaces any earlier adapter with one over the new houseAuditData, passed as
                // parsed.
                adapter = new PrepertyAdapter(context, verificationResp.houseAuditData, R.layout.item_property);
                lvProperty.setAdapter(adapter);

                // The no-data layout is hidden only when the list is non-empty and its first entry
                // is non-null. For example, null, [] and [null] all show it, while [record] hides
                // it.
                if (verificationResp.houseAuditData != null && verificationResp.houseAuditData.size() > 0) {
                    if (verificationResp.houseAuditData.get(0) != null) {
                        layoutNodata.setVisibility(View.GONE);
                    } else {
                        layoutNodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutNodata.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNetError() {
                // On failure the refresh ends and the no-data layout is shown, while the previous
                // adapter stays in place.
                layoutRefresh.finishRefresh();
                layoutNodata.setVisibility(View.VISIBLE);
            }
        };
        ApiMethods.getVerification(new ProgressObserver<>(context, observerOnNextListener, progress), userId);

    }

    /**
     * This only calls super, so the list is loaded on create and on each pull, not on return from
     * PropertyAddActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
