/*
 * Shows the tenants of one house in a pull-to-refresh list and lets the user invite, delete or
 * audit them. Its flow matches the family-member screen: onCreate binds views, initView sets the
 * title and button text and the refresh listener, and initData reads communityId from SPUtils and
 * houseId and identityProperties from the Intent before the first load. getMemberList calls
 * getRents and rebuilds a mode-2 adapter over myData. The adapter's callbacks lead into delMemeber
 * and toExamine, which index myData by position and update it after a successful reply.
 * identityProperties "3" cannot delete, and only "1" can audit.
 */
package com.group.zhuhao.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.MemberAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.MemberBean;
import com.group.zhuhao.life.bean.MemberResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.listener.OnDelListener;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 租客列表
 */
public class MembersRentActivity extends BaseActivity {

    /**
     * Filled by MembersRentActivity_ViewBinding during ButterKnife.bind; btnInvitation is bound as
     * a field here so initView can relabel it.
     */
    TextView tvTitle;
    RelativeLayout layoutNodata;
    ListView lvLocation;
    SmartRefreshLayout layoutRefresh;
    TextView tvUhouseName;
    Button btnInvitation;

    private String houseId;
    private MemberAdapter adapter;
    /**
     * Replaced on each successful load and passed to the adapter; delete and audit use the
     * adapter's positions as indexes into it.
     */
    private ArrayList<MemberBean> myData;
    private String communityId;
    /**
     * Null if the Intent lacks the extra; then the delete check passes and the audit check fails.
     */
    private String identityProperties;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the member-list layout; only the title and button text differ, and both are set
        // in initView.
        setContentView(R.layout.activity_memberlist);
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable26));
        // Relabels the shared layout's invitation button for tenants.
        btnInvitation.setText("邀请租客");
        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh reloads without the progress dialog; only the first load shows
                // it.
                getMemberList(false);
            }
        });
    }

    @Override
    public void initData() {
        // Cast assumes a String was stored; "" is the default.
        communityId = (String) SPUtils.get("communityId","");
        houseId = getIntent().getStringExtra("houseId");
        identityProperties = getIntent().getStringExtra("identityProperties");
        LogUtils.e("identityProperties:"+identityProperties);
        String communityName = (String) SPUtils.get("communityName", "");
        tvUhouseName.setText(communityName);
        getMemberList(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds a WeChat share page through UMeng; the link differs from the member screen
            // only in identityProperties=3.
            case R.id.btn_invitation:

                UMImage thumb =  new UMImage(context, R.mipmap.zhs);

                // houseId and communityId are appended unencoded, so a null houseId appears as
                // "null".
                String content = "http://203.0.113.10:8088/staticHtml/index.html?identityProperties=3&houseId="+houseId+"&communityId="+communityId;
                LogUtils.e("分享地址："+content);
                UMWeb web = new UMWeb(content);
                web.setTitle(getString(R.string.share_title));//标题
                web.setDescription(getString(R.string.share_desc));//描述
                web.setThumb(thumb);  //缩略图

                // The callbacks only log, so the user sees no result of the share.
                new ShareAction(MembersRentActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withText(getString(R.string.share_title)).withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtils.e("share onStart");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtils.e("share onResult");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtils.e("share onError");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        LogUtils.e("share onCancel");
                    }
                }).share();
                break;
            // Only the back arrow and the invitation button are bound to this handler.
            case R.id.layout_title_left:
                finish();
                break;
        }

    }
    /**
     * 获取租客列表
     */
    private void getMemberList(boolean showDialog) {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // Stops the refresh header before parsing, so it ends even if a later step throws.
                layoutRefresh.finishRefresh();
                Type type = new TypeToken<MemberResp>() {
                }.getType();
                // The generic response.data is round-tripped through JSON to get a typed
                // MemberResp.
                String jsonStr = GsonUtils.getGson().toJson(response.data);
                MemberResp bean = GsonUtils.getGson().fromJson(jsonStr, type);
                myData = bean.list;
                // Mode 2 differs from the member screen's 1; a fresh adapter is created on every
                // load.
                adapter = new MemberAdapter(context, myData, R.layout.item_member,2,identityProperties,
                        new OnDelListener() {
                            @Override
                            public void doDel(final int position) {
                                // Deletion runs only after the user confirms; cancel is a no-op.
                                showAlertDialog("确定要删除租客么？", new DialogBtnClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        delMemeber(position);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                            }

                            @Override
                            public void doExamine(int position, String examineFlag) {
                                toExamine(position,examineFlag);
                            }
                        });
                lvLocation.setAdapter(adapter);
                // The placeholder covers both a null list and an empty one.
                if (myData != null && myData.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                } else {
                    layoutNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetError() {
                // The previous adapter, if any, stays attached while the placeholder is shown.
                layoutRefresh.finishRefresh();
                layoutNodata.setVisibility(View.VISIBLE);
            }
        };
        // Uses getRents rather than getMembers, with the same user, house and community arguments.
        ApiMethods.getRents(new ProgressObserver<BaseResponse>(context, listener, showDialog), application.getCurrentUserId(), houseId, communityId);
    }

    /**
     * 删除租客
     */
    private void delMemeber(int position){
        // Checked locally before any request; role "3" is refused.
        if("3".equals(identityProperties)){
            ToastUtils.showToast("没有删除权限");
            return;
        }
        // Reads the tenant's userId by position; the index must be in range at this point.
        String userId = myData.get(position).userId;
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showToast("删除成功");
                // Removes at the position captured when the delete started, so myData must not
                // have been replaced or shifted in the meantime.
                myData.remove(position);
                adapter.notifyDataSetChanged();
            }

            // Failure leaves the list as it was, with no message from this code.
            @Override
            public void onNetError() {

            }
        };
        ApiMethods.delMember(new ProgressObserver<BaseResponse>(context, listener), userId, houseId);
    }
    /**
     * 审核租客，成功后更新审核状态
     */
    private void toExamine(int position ,String examineFlag) {
        // Only role "1" may audit; other roles, including null, get a toast and no request.
        if(!"1".equals(identityProperties)){
            ToastUtils.showToast("没有审核权限");
            return;
        }
        String id = myData.get(position).id;
        String userId = myData.get(position).userId;
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // Marks the row with the sent flag locally instead of reloading the list.
                myData.get(position).auditStatus = examineFlag;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetError() {

            }
        };
        ApiMethods.doExamine(new ProgressObserver<BaseResponse>(context, listener), id, userId,examineFlag);
    }
}
