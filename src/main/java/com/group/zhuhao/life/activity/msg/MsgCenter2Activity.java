/*
 * Shows a paged list of messages for the current user and community, with pull-to-refresh and
 * load-more. initData reads msgType from the intent to choose the title and request filter, then
 * loads page 1 with a progress indicator. The refresh and load-more listeners share pageNum,
 * isAllload and myDatas with the getMsgList callback. Refresh starts again from page 1 and
 * replaces the list, while load-more advances the page and appends to it. A page shorter than
 * pageSize, or an empty one, marks the end of the data.
 */
package com.group.zhuhao.life.activity.msg;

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
import com.group.zhuhao.life.adapter.MsgAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.MsgGroupBean;
import com.group.zhuhao.life.bean.request.MsgAllReq;
import com.group.zhuhao.life.bean.response.MsgAllResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MsgCenter2Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_same)
    ListView lvSame;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.layout_title_right)
    RelativeLayout layoutTitleRight;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_none)
    RelativeLayout layoutNone;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layoutRefresh;

    /**
     * pageNum is one-based and sent as req.pageNum. pageSize is both the requested page length and
     * the threshold for detecting the last page.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    private MsgAdapter msgAdapter;
    private ArrayList<MsgGroupBean> myDatas = new ArrayList<>();
    /**
     * Set once a short or empty page arrives. After that, load-more only closes the footer, and
     * only a refresh resets it.
     */
    private boolean isAllload = false;
    /**
     * Holds -1 when the intent carries no msgType extra.
     */
    private int msgType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samepage);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        ivNodata.setImageResource(R.mipmap.empty_states_fan);
        tvNodata.setText(getString(R.string.null_msg));
        // This title is replaced in initData once msgType is known.
        tvTitle.setText(getString(R.string.report_lable7));
        layoutRefresh.setEnableLoadMore(true);
        // REFRESH_FOOTER_LOADING is a static field, so the text applies to footers created after
        // this assignment, including the one built on the next line.
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.load_more);
        layoutRefresh.setRefreshFooter(new ClassicsFooter(context));
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, clears the no-more-data state and turns load-more back
                // on after a network error. isClear=true makes the result replace the list.
                pageNum = 1;
                isAllload = false;
                refreshlayout.getRefreshFooter().setNoMoreData(false);
                layoutRefresh.setEnableLoadMore(true);
                getMsgList(true, false);
            }
        });
        layoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                if (!isAllload) {
                    // The page number is advanced before the request. The result is appended
                    // (isClear false) without a loading dialog.
                    pageNum++;
                    getMsgList(false, false);
                } else {
                    // With all data loaded, no request is made and the footer is simply closed
                    // after 1000 ms.
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
    }

    @Override
    public void initData() {
        // 4 and 5 pick specific titles. Any other value, including the missing-extra default -1,
        // shows the nodata title.
        msgType = getIntent().getIntExtra("msgType", -1);
        switch (msgType) {
            case 4:
                tvTitle.setText(getString(R.string.message_lable1));
                break;
            case 5:
                tvTitle.setText(getString(R.string.message_lable2));
                break;
            default:
                tvTitle.setText(getString(R.string.nodata));
                break;
        }
        msgAdapter = new MsgAdapter(context, myDatas, R.layout.item_msg);
        msgAdapter.setUserId(application.getCurrentUserId());
        lvSame.setAdapter(msgAdapter);
        // Initial load: replace the list and show the loading indicator.
        getMsgList(true, true);
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.layout_title_left:
                finish();
                break;
        }
    }

    private void getMsgList(final boolean isClear, boolean isShowLoding) {
        final MsgAllReq req = new MsgAllReq();
        req.baseId = application.getCurrentUserId();
        req.communityId = application.getCommunityId();
        // Only msgType 5 filters by dict code "5". Every other type sends an empty string.
        req.dictCode = msgType == 5 ? "5" : "";
        req.dictType = "push_message";
        req.pageNum = pageNum;
        req.pageSize = pageSize;
        ObserverOnNextListener<BaseResponse> observer = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // baseResponse.data is round-tripped through Gson: first serialized to JSON, then
                // parsed into MsgAllResp using the TypeToken.
                Type type = new TypeToken<MsgAllResp>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                MsgAllResp response = GsonUtils.getGson().fromJson(json, type);
                ArrayList<MsgGroupBean> lists = response.pageInfo.list;
                // Both finish calls run because the callback does not know whether a refresh or a
                // load-more started the request.
                layoutRefresh.finishRefresh(500);
                layoutRefresh.finishLoadMore(500);
                if (lists != null && lists.size() > 0) {
                    // For example, with pageSize 10, a refresh returning 10 items replaces the
                    // list and leaves isAllload false. A following load-more returning 4 items
                    // appends them for 14 in total, sets isAllload and shows the no-more-data
                    // footer.
                    if (isClear) {
                        layoutNone.setVisibility(View.GONE);
                        myDatas.clear();
                        msgAdapter.notifyDataSetChanged();
                        myDatas.addAll(lists);
                        msgAdapter.notifyDataSetChanged();
                    } else {
                        myDatas.addAll(lists);
                        msgAdapter.notifyDataSetChanged();
                    }
                    // Checked on refreshes too, so a first page under 10 items already ends
                    // paging.
                    if (lists.size() < pageSize) {
                        isAllload = true;
                        layoutRefresh.getRefreshFooter().setNoMoreData(true);
                    }
                } else {
                    // A null or empty page ends paging. On a refresh it also empties the list and
                    // shows the empty view; after earlier pages the list keeps what it holds.
                    if (isClear) {
                        tvNodata.setText(getString(R.string.null_msg));
                        layoutNone.setVisibility(View.VISIBLE);
                        myDatas.clear();
                        msgAdapter.notifyDataSetChanged();
                    }
                    isAllload = true;
                    layoutRefresh.getRefreshFooter().setNoMoreData(true);
                }
            }

            @Override
            public void onNetError() {
                // Error text reuses the empty-state view. myDatas is left untouched, and load-more
                // stays off until the next refresh.
                tvNodata.setText("网络错误");
                layoutNone.setVisibility(View.VISIBLE);
                layoutRefresh.setEnableLoadMore(false);
                layoutRefresh.finishLoadMore(500);
                layoutRefresh.finishRefresh(500);
            }
        };
        // Only the initial load passes true for isShowLoding. The label is the text handed to
        // ProgressObserver along with it.
        ProgressObserver<BaseResponse> subscribe = new ProgressObserver<>(context, observer, isShowLoding, "获取消息列表");
        ApiMethods.getMsgAll(subscribe, req);
    }

}
