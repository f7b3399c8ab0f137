/*
 * Lists message groups with their counts for the current user and community. initData attaches the
 * adapter over myDatas and fetches the groups. Each response replaces myDatas and shows the
 * empty-state layout when nothing came back. A tapped group opens the message list for its type,
 * and onRestart fetches the groups again on return; both the back arrow and the system back go
 * through onBackPressed.
 */
package com.group.zhuhao.life.activity.msg;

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
import butterknife.OnItemClick;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.MsgGroupAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.MsgGroupBean;
import com.group.zhuhao.life.bean.request.MsgCountReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 消息中心：按分组列出消息数，点击分组打开 MsgCenter2Activity(msgType)。
 * Leaving always returns RESULT_OK with an empty intent, so the home screen recounts its dot.
 */
public class MsgCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_msg_group)
    ListView lvMsgGroup;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_none)
    RelativeLayout layoutNone;

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<MsgGroupBean> myDatas = new ArrayList<>();
    private MsgGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.msg_center_title));
        ivNodata.setImageResource(R.mipmap.empty_states_fan);
        tvNodata.setText(getString(R.string.null_msg));
    }

    @Override
    public void initData() {
        adapter = new MsgGroupAdapter(context, myDatas, R.layout.item_msg_group);
        lvMsgGroup.setAdapter(adapter);
        getMsgGroup();
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked(View view) {
        // Goes through onBackPressed so the title's back arrow returns the same result as the
        // system back key.
        onBackPressed();
    }

    /**
     * msgType is the group's dictCode as a number (MsgCenter2Activity knows 4 and 5); a code that
     * is not a number gives -1.
     */
    @OnItemClick(R.id.lv_msg_group)
    void ItemClick(int position) {
        int msgType;
        try {
            // A null dictCode also throws NumberFormatException here and so gives -1 as well.
            msgType = Integer.parseInt(myDatas.get(position).dictCode);
        } catch (NumberFormatException e) {
            msgType = -1;
        }
        Intent intent = new Intent(context, MsgCenter2Activity.class);
        intent.putExtra("msgType", msgType);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a group's list: the messages listed there are read now.
        getMsgGroup();
    }

    @Override
    public void onBackPressed() {
        // setResult must come before finish for the caller to receive it.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * 获取各分组的消息数
     */
    private void getMsgGroup() {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<ArrayList<MsgGroupBean>>() {
                }.getType();
                // Turning data back into JSON and parsing it with the TypeToken gives typed
                // MsgGroupBean rows.
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                ArrayList<MsgGroupBean> list = GsonUtils.getGson().fromJson(json, type);
                // Cleared on each reply that arrives, so a refetch from onRestart replaces the old
                // counts instead of appending to them; for example, two groups before and three
                // now leave three rows.
                myDatas.clear();
                if (list != null) {
                    myDatas.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // A null or empty reply shows layoutNone; any row hides it.
                layoutNone.setVisibility(myDatas.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNetError() {
                // On a network error, the list and the empty state keep whatever the last reply
                // set.
                LogUtils.e("失败");
            }
        };
        MsgCountReq req = new MsgCountReq();
        // The counts are limited to the user and community held by the application.
        req.baseId = application.getCurrentUserId();
        req.communityId = application.getCommunityId();
        ApiMethods.getMsgGroup(new ProgressObserver<BaseResponse>(context, listener, "获取消息分组"), req);
    }
}
