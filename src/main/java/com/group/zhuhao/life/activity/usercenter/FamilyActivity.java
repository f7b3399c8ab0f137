/*
 * Shows the members of one house's family and lets the user delete them. initData reads houseId
 * and baseIdentity from the launching intent and asks the server for the members. The reply fills
 * myData, and showData either builds a list adapter over it or shows the empty view. Deleting a
 * row calls the delete endpoint and, on success, removes the same index from myData and refreshes
 * the adapter. Back returns RESULT_OK with an empty intent and closes the screen.
 */
package com.group.zhuhao.life.activity.usercenter;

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
import com.group.zhuhao.life.adapter.FamilyAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.FamilyBean;
import com.group.zhuhao.life.bean.request.DelFamilyReq;
import com.group.zhuhao.life.bean.request.GetFamilyReq;
import com.group.zhuhao.life.bean.response.FamilyResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FamilyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_family)
    ListView lvFamily;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_none)
    RelativeLayout layoutNone;
    @BindView(R.id.tv_family_house)
    TextView tvHouse;


    /**
     * Member list from the last fetch; the adapter wraps this same list, so removals here appear
     * after notifyDataSetChanged.
     */
    private ArrayList<FamilyBean> myData;
    private FamilyAdapter adapter;
    /**
     * Both come from intent extras and are null if the caller did not set them; baseIdentity is
     * also handed to the adapter.
     */
    private String houseId, baseIdentity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);
        ButterKnife.bind(this);
        initStatusBarWhite();
        // Views must be bound before initView sets texts, and initData starts the network call
        // that later fills the list.
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.family));
        ivNodata.setImageResource(R.mipmap.empty_states_fan);
        tvNodata.setText(getString(R.string.null_fanily));
    }

    @Override
    public void initData() {
        houseId = getIntent().getStringExtra("houseId");
        baseIdentity = getIntent().getStringExtra("baseIdentity");
        getFamily();
    }

    /**
     * Both title layouts are wired here, but the switch acts only on the left one, which goes
     * back.
     */
    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                onBackPressed();
                break;
        }
    }


    /**
     * 获取家庭成员
     */
    private void getFamily() {

        // The request combines the logged-in user and community from the application with the
        // house and identity from the intent.
        GetFamilyReq req = new GetFamilyReq();
        req.baseId = application.getCurrentUserId();
        req.baseIdentity = baseIdentity;
        req.communityId = application.getCommunityId();
        req.houseId = houseId;

        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse o) {
                // o.data is turned back into JSON and parsed again with a TypeToken so it becomes
                // a typed FamilyResp.
                Type type = new TypeToken<FamilyResp>() {
                }.getType();

                String json = GsonUtils.getGson().toJson(o.data);
                FamilyResp resp = GsonUtils.getGson().fromJson(json, type);

                // myData is null here if the reply has no list; showData treats that like an empty
                // list.
                myData = resp.list;

                showData();
            }

            @Override
            public void onNetError() {

            }
        };

        // Results arrive later through the listener above, so nothing after this call may assume
        // myData is set.
        ApiMethods.getFamily(new ProgressObserver<BaseResponse>(context, observerOnNextListener, "获取家庭成员"), req);
    }

    /**
     * postion is an index into myData as passed by the adapter's select callback; the server
     * receives the member id at that index.
     */
    private void doDel(int postion) {
        DelFamilyReq req = new DelFamilyReq();
        req.baseId = application.getCurrentUserId();
        req.id = myData.get(postion).id;

        ObserverOnNextListener<BaseResponse> observerOnNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse o) {
                // The local list changes only after the server replies through onNext, so a failed
                // delete leaves the row in place. With one member, index 0 is removed, size
                // becomes 0 and layoutNone replaces the list.
                myData.remove(postion);
                adapter.notifyDataSetChanged();

                if (myData.size() == 0) {
                    layoutNone.setVisibility(View.VISIBLE);
                    lvFamily.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetError() {

            }
        };

        ApiMethods.delFamily(new ProgressObserver<BaseResponse>(context, observerOnNextListener, "删除家庭成员"), req);
    }


    private void showData() {

        if (myData != null && myData.size() > 0) {
            layoutNone.setVisibility(View.GONE);
            lvFamily.setVisibility(View.VISIBLE);

            // A new adapter is built on every fetch, and its select callback carries the row index
            // back to doDel.
            adapter = new FamilyAdapter(context, myData, R.layout.item_family, baseIdentity, new OnOptionSelectListener() {
                @Override
                public void onSelect(int postion) {
                    doDel(postion);
                }
            });
            lvFamily.setAdapter(adapter);

            // The house label comes only from the first member's city and communityName, joined
            // with no separator.
            tvHouse.setText(myData.get(0).city+myData.get(0).communityName);
        } else {
            layoutNone.setVisibility(View.VISIBLE);
            lvFamily.setVisibility(View.GONE);
        }

    }


    @Override
    public void onBackPressed() {
        // Every exit through back, including the title back button, reports RESULT_OK with a
        // non-null but empty intent.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
