/*
 * Shows the orders for one order status as a paged list, with pull-down refresh and pull-up
 * loading. newInstance stores the status in the arguments, and onCreateView reads it back, binds
 * the views, sets up the refresh listeners and starts the first load. Every load goes through
 * getOrder. It asks for page pageNum of size pageSize, and its callback either replaces myDatas
 * (on a refresh) or appends to it (on a load-more). pageNum, isAllload and myDatas are shared by
 * the listeners and that callback, and myDatas is the same list the adapter shows, so it is
 * changed in place and each change is followed by notifyDataSetChanged.
 */
package com.group.zhuhao.life.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.OrderAdapter;
import com.group.zhuhao.life.base.BaseFragment;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.OrderBean;
import com.group.zhuhao.life.bean.request.OrderReq;
import com.group.zhuhao.life.bean.response.OrderResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_none)
    RelativeLayout layoutNone;
    @BindView(R.id.lv_order)
    ListView lvOrder;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layoutRefresh;

    private View myView;
    Unbinder unbinder;
    private String status;
    private OrderAdapter adapter;
    /**
     * Page size sent with each request, and also the end test: a page shorter than this ends
     * paging.
     */
    public int pageSize = 10;
    /**
     * One-based page to request next; it is reset to 1 on refresh and increased before each
     * load-more request.
     */
    public int pageNum = 1;
    /**
     * Backs the adapter directly, so it is only cleared and filled in place, never reassigned.
     */
    private ArrayList<OrderBean> myDatas = new ArrayList<>();
    /**
     * Set once a page comes back empty or short; while it is true, pulling up sends no request.
     */
    private boolean isAllload = false;

    /**
     * Puts the status in the arguments under the key that onCreateView reads. A fragment created
     * any other way has null arguments, and onCreateView then fails.
     */
    public static OrderFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", status);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        myView = inflater.inflate(R.layout.fragment_order, null);
        unbinder = ButterKnife.bind(this, myView);
        status = getArguments().getString("orderStatus");
        // The views are set up before initData starts the first request, because that request's
        // callback touches the refresh layout and the empty view.
        initView();
        initData();
        return myView;
    }

    private void initView() {
        ivNodata.setImageResource(R.mipmap.empty_states_fan);
        tvNodata.setText(getString(R.string.null_msg));
        layoutRefresh.setEnableLoadMore(true);
        // This is a static field shared by every ClassicsFooter, so it is set before the footer
        // below is built.
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.load_more);
        layoutRefresh.setRefreshFooter(new ClassicsFooter(context));
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset the page number, the end flag, the no-more-data footer and load-more (which
                // a network error turns off) before asking for page 1 again. Otherwise a list that
                // had reached its end, or had failed, would stay ended.
                pageNum = 1;
                isAllload = false;
                refreshLayout.getRefreshFooter().setNoMoreData(false);
                layoutRefresh.setEnableLoadMore(true);
                getOrder(true, false);
            }
        });
        layoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载
                if (!isAllload) {
                    // Advanced before the request so that getOrder asks for the next page; for
                    // example, after page 1 has loaded, page 2 is requested.
                    pageNum++;
                    getOrder(false, false);
                } else {
                    // Nothing is left to fetch, so the footer's loading state is closed after one
                    // second instead of sending a request.
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initData() {
        // The adapter gets myDatas itself, so later changes to that list show up after
        // notifyDataSetChanged.
        adapter = new OrderAdapter(context, myDatas, R.layout.item_order);
        lvOrder.setAdapter(adapter);
        // The first load is treated as a refresh, and it is the only call that passes true for
        // isShowProgress; pulls rely on the refresh header instead.
        getOrder(true, true);
    }


    /**
     * Builds the request from the status, the stored phone and the paging fields, then hands a
     * listener to ApiMethods.getOrderes. isRefresh chooses replace or append in the callback;
     * isShowProgress goes to ProgressObserver.
     */
    private void getOrder(boolean isRefresh,boolean isShowProgress) {
        OrderReq req = new OrderReq();
        req.status = status;
        req.phone = (String) SPUtils.get("phone", "");
        req.pageNum = pageNum;
        req.pageSize = pageSize;
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // response.data is untyped here, so it is written back to JSON and read again as
                // OrderResp to get typed objects.
                Type type = new TypeToken<OrderResp>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(response.data);
                OrderResp resp = GsonUtils.getGson().fromJson(json, type);
                ArrayList<OrderBean> list = resp.pageInfo.list;
                // Both finish calls are made whatever kind of load this was, and they end the
                // header or footer animation after 500 ms.
                layoutRefresh.finishRefresh(500);
                layoutRefresh.finishLoadMore(500);
                // An empty or null page ends paging. On a refresh it also empties the list and shows
                // the empty view; after earlier pages the list keeps what it holds.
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
                    // A refresh replaces the list; clearing it first drops every page loaded
                    // before the refresh.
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
                    // A short page is the last one. With pageSize 10, a page of 7 sets the end
                    // flag, while a full page of 10 lets one more request run; if that one comes
                    // back empty, it sets the flag.
                    if (list.size()<pageSize){
                        isAllload = true;
                        layoutRefresh.getRefreshFooter().setNoMoreData(true);
                    }
                }
            }

            @Override
            public void onNetError() {
                // The error text replaces the empty-view message, and load-more stays off until
                // the refresh listener turns it back on.
                tvNodata.setText("网络错误");
                layoutNone.setVisibility(View.VISIBLE);
                layoutRefresh.setEnableLoadMore(false);
                layoutRefresh.finishLoadMore(500);
                layoutRefresh.finishRefresh(500);
            }
        };
        // The last argument is a label built from the status.
        ApiMethods.getOrderes(new ProgressObserver<>(context, listener,isShowProgress,"获取订单"+status+":"), req);
    }

}
