/*
 * Shows the current community's goods as a paged list, with a group-chat entry above it. Goods
 * loading works like a paged order list: getGoods fetches page pageNum, and its callback replaces
 * or appends to myDatas, driven by the refresh and load-more listeners. The chat entry needs a
 * chain of calls in order. initGroup checks the user's standing in the community, getToken fetches
 * a chat token, connect signs in with it, and only on success does getGroupInfo fetch the group
 * and store groupBean. onHiddenChanged resets both the goods and the group when the selected
 * community has changed.
 */
package com.group.zhuhao.life.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.ShopAdapter;
import com.group.zhuhao.life.base.BaseFragment;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.GoodsBean;
import com.group.zhuhao.life.bean.GroupBean;
import com.group.zhuhao.life.bean.request.GetRongKeyReq;
import com.group.zhuhao.life.bean.request.GoodsReq;
import com.group.zhuhao.life.bean.request.GroupReq;
import com.group.zhuhao.life.bean.response.GoodsResp;
import com.group.zhuhao.life.bean.response.RongKeyResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.tv_shop_xiaoqu_name)
    TextView tvShopXiaoquName;
    @BindView(R.id.iv_shop_group)
    ImageView ivShopGroup;
    @BindView(R.id.iv_shop_group_name)
    TextView ivShopGroupName;
    @BindView(R.id.layout_shop_groupname)
    LinearLayout layoutShopGroupname;
    @BindView(R.id.tv_shop_group_msg)
    TextView tvShopGroupMsg;
    @BindView(R.id.layout_shop_action)
    LinearLayout layoutShopAction;
    @BindView(R.id.lv_shop)
    ListView lvShop;
    @BindView(R.id.layout_chat)
    RelativeLayout layoutChat;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_none)
    RelativeLayout layoutNone;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layoutRefresh;
    @BindView(R.id.iv_quite)
    ImageView ivQuite;

    private View myView;
    Unbinder unbinder;
    /**
     * Created in initData and handed to the adapter; after that it is only changed in place.
     */
    private ArrayList<GoodsBean> myDatas;
    private ShopAdapter adapter;
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Set when a page comes back empty or shorter than pageSize; while it is true, pulling up
     * sends no request.
     */
    private boolean isAllload = false;
    /**
     * Null until getGroupInfo returns a group; the chat click and onResume both check for null
     * first.
     */
    private GroupBean groupBean;
    /**
     * The community this screen last loaded; onHiddenChanged compares it with the application's
     * current one.
     */
    private String communityId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fragment_shop, null);
        unbinder = ButterKnife.bind(this, myView);
        initView();
        initData();
        return myView;
    }

    private void initView() {
        communityId = application.getCommunityId();
        tvShopXiaoquName.setText(application.getCommunityName());
        ivNodata.setImageResource(R.mipmap.empty_states_fan);
        tvNodata.setText(getString(R.string.null_msg));
        layoutRefresh.setEnableLoadMore(true);
        // This is static on ClassicsFooter, so it is set before the footer is built on the next
        // line.
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.load_more);
        layoutRefresh.setRefreshFooter(new ClassicsFooter(context));
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset paging and load-more (which a network error turns off), reload page 1 and
                // run the group check again, so the group label is refreshed on every pull-down.
                pageNum = 1;
                isAllload = false;
                refreshLayout.getRefreshFooter().setNoMoreData(false);
                layoutRefresh.setEnableLoadMore(true);
                getGoods(true, false);
                initGroup();
            }
        });
        layoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载
                if (!isAllload) {
                    pageNum++;
                    getGoods(false, false);
                } else {
                    // The end has been reached, so the footer is closed after one second without a
                    // request.
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void initData() {
        getGoods(true, true);
        myDatas = new ArrayList<>();
        adapter = new ShopAdapter(context, myDatas, R.layout.item_shop);
        lvShop.setAdapter(adapter);
        // Starts the group chain alongside the goods request; neither waits for the other.
        initGroup();
    }

    /**
     * Only a result of 1 from DataUtils.getCommHouse unlocks chat, by starting the token request
     * and enabling the chat row. Any other value shows the no-group text, disables the row and
     * hides ivQuite.
     */
    private void initGroup() {
        int isCommHouseAuth = DataUtils.getCommHouse(application.getUserInfo(),application.getCommunityId());
        if (isCommHouseAuth != 1){
            ivShopGroupName.setText("暂无群聊");
            layoutChat.setEnabled(false);
            ivQuite.setVisibility(View.GONE);
        }else {
            // The group label is not set here; it changes only once getGroupInfo returns.
            getToken();
            layoutChat.setEnabled(true);
        }
    }

    private void showGroup(GroupBean groupBean) {
        // For example, name "A" with num 12 shows as A(12人); the chat title in onViewClicked uses
        // the same format.
        ivShopGroupName.setText(groupBean.name+"("+groupBean.num+"人)");
    }

    @Override
    public void onResume() {
        // onResume runs after onCreateView, so the group's preference (true when unset or before
        // the group is known) decides ivQuite's visibility over what initGroup set.
        super.onResume();
        // The stored setting is keyed by group id, so each group keeps its own value.
        Boolean isReceiverMsg = groupBean == null || (Boolean) SPUtils.get("isReceiverMsg" + groupBean.groupId,true);
        if (isReceiverMsg){
            ivQuite.setVisibility(View.VISIBLE);
        }else {
            ivQuite.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Shown again after a community switch on the home tab: reload for the new community.
        super.onHiddenChanged(hidden);
        if (!hidden && !TextUtils.equals(communityId, application.getCommunityId())) {
            communityId = application.getCommunityId();
            tvShopXiaoquName.setText(application.getCommunityName());
            // Clearing groupBean and the list keeps the old community's group and goods from
            // showing while the new ones load.
            groupBean = null;
            myDatas.clear();
            adapter.notifyDataSetChanged();
            // autoRefresh fires the refresh listener, which resets paging, reloads the goods and
            // reruns initGroup.
            layoutRefresh.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_shop_xiaoqu_name, R.id.iv_shop_group, R.id.layout_shop_action, R.id.layout_chat})
    public void onViewClicked(View view) {
        // Only the chat row has a case; clicks on the other three bound views match no case and do
        // nothing.
        switch (view.getId()) {
            case R.id.layout_chat://聊天
                // Until the chain has stored a group, the click is ignored.
                if (groupBean == null)
                    return;
                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                String targetId = groupBean.groupId;
                String title = groupBean.name+"("+groupBean.num+"人)";
                Bundle bundle = new Bundle();
                // The whole group object travels in the extras passed to the conversation screen.
                bundle.putSerializable("group", groupBean);
                RongIM.getInstance().startConversation(context, conversationType, targetId, title, bundle);
                break;
        }
    }

    /**
     * 获取token
     */
    private void getToken() {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                Type type = new TypeToken<RongKeyResp>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(response.data);
                RongKeyResp keyResp = GsonUtils.getGson().fromJson(json, type);
                // A response without a token stops the chain here, so connect only receives a
                // non-empty token.
                if (keyResp == null || TextUtils.isEmpty(keyResp.token))
                    return;
                connect(keyResp.token);
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        // The request carries the current user's id, nickname and avatar, taken from the
        // application.
        GetRongKeyReq req = new GetRongKeyReq();
        req.baseId = application.getCurrentUserId();
        req.nickName = application.getUserInfo().nickName;
        req.headProtrait = application.getUserInfo().headProtrait;
        // Passes false, so no progress display is requested for this background step.
        ApiMethods.getRongKey(new ProgressObserver<>(context, listener,false, "获取融云token"), req);
    }

    private void connect(String token) {

        // Only onSuccess moves the chain on to getGroupInfo. A bad token, a database event or an
        // error is only logged, and the label and groupBean stay as they were.
        RongIM.connect(token, new RongIMClient.ConnectCallbackEx() {
            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                LogUtils.e("融云数据库：" + databaseOpenStatus);
            }

            @Override
            public void onTokenIncorrect() {
                LogUtils.e("融云token无效");
            }

            @Override
            public void onSuccess(String s) {
                LogUtils.e("融云连接成功：" + s);
                getGroupInfo();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("融云连接失败：" + errorCode);

            }
        });
    }

    /**
     * 获取群信息
     */
    private void getGroupInfo() {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                Type type = new TypeToken<GroupBean>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(response.data);
                GroupBean resp = GsonUtils.getGson().fromJson(json, type);
                // There is no group for this user and community, so the no-group text is shown and
                // groupBean is left unchanged.
                if (resp==null||TextUtils.isEmpty(resp.groupId)){
                    ivShopGroupName.setText("暂无群聊");
                    return;
                }
                // Stored for the chat click and onResume, then shown in the label.
                groupBean = resp;
                showGroup(resp);
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        GroupReq req = new GroupReq();
        req.baseId = application.getCurrentUserId();
        req.communityId = application.getCommunityId();
        // Uses the ProgressObserver form without the progress flag.
        ApiMethods.getChatGroup(new ProgressObserver<>(context, listener,"获取群聊信息"),req);
    }

    /**
     * 获取商品
     */
    private void getGoods(boolean isRefresh, boolean isShowProgress) {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // response.data is written back to JSON and parsed as GoodsResp to turn the
                // untyped data into typed goods.
                Type type = new TypeToken<GoodsResp>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(response.data);
                GoodsResp resp = GsonUtils.getGson().fromJson(json, type);
                ArrayList<GoodsBean> list = resp.pageInfo.list;
                layoutRefresh.finishRefresh(500);
                layoutRefresh.finishLoadMore(500);
                // An empty or null page stops further page loads. On a refresh it also empties the
                // list and shows the empty view; after earlier pages the list keeps what it holds.
                if (list==null||list.size()<=0){
                    if (isRefresh) {
                        tvNodata.setText(getString(R.string.null_msg));
                        layoutNone.setVisibility(View.VISIBLE);
                        myDatas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    isAllload = true;
                    layoutRefresh.getRefreshFooter().setNoMoreData(true);
                }else {
                    // A refresh swaps in the new page; clearing first drops whatever earlier pages
                    // or the previous community left behind.
                    if (isRefresh) {
                        layoutNone.setVisibility(View.GONE);
                        myDatas.clear();
                        adapter.notifyDataSetChanged();
                        myDatas.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        myDatas.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // A page shorter than pageSize is the last one. With pageSize 10, a page of 3
                    // goods ends paging, while a page of 10 allows one more request.
                    if (list.size()<pageSize){
                        isAllload = true;
                        layoutRefresh.getRefreshFooter().setNoMoreData(true);
                    }
                }
            }

            @Override
            public void onNetError() {
                // Load-more stays off after an error until the refresh listener turns it back on.
                tvNodata.setText("网络错误");
                layoutNone.setVisibility(View.VISIBLE);
                layoutRefresh.setEnableLoadMore(false);
                layoutRefresh.finishLoadMore(500);
                layoutRefresh.finishRefresh(500);
            }
        };
        GoodsReq req = new GoodsReq();
        req.baseId = application.getCurrentUserId();
        // Reads the application's community at call time, not the communityId field.
        req.communityId = application.getCommunityId();
        // A refresh has already reset pageNum, or a load-more has already advanced it, before this
        // call.
        req.pageNum = pageNum;
        req.pageSize = pageSize;
        ApiMethods.getGoods(new ProgressObserver<>(context, listener, isShowProgress, "获取集市商品"), req);
    }

}
