/*
 * Shows the current user's coupons in a ListView through TicketAdapter, whose two row callbacks
 * use a coupon or ask before deleting it. getTicket sends its request through requestTickets,
 * refills myDatas, shows or hides the empty layout and passes the count to onTicketsLoaded. After
 * a use or delete succeeds, onTicketChanged reloads the other coupon pages and getTicket reloads
 * this one. Subclasses change the list only through the two protected hooks.
 */
package com.group.zhuhao.life.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.group.zhuhao.life.activity.shop.TicketActivity;
import com.group.zhuhao.life.adapter.TicketAdapter;
import com.group.zhuhao.life.base.BaseFragment;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.TicketBean;
import com.group.zhuhao.life.bean.request.BaseReq;
import com.group.zhuhao.life.bean.request.DelTicketReq;
import com.group.zhuhao.life.bean.request.UseTicketReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 全部优惠券（TicketActivity 第一页）。Each load sets the count shown by TicketActivity; use and
 * delete reload both pages. TicketOverFragment changes only the request and the count.
 */
public class TicketAllFragment extends BaseFragment {

    @BindView(R.id.lv_ticket)
    ListView lvTicket;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_none)
    RelativeLayout layoutNone;

    private View myView;
    Unbinder unbinder;
    /**
     * This one list is shared with the adapter; it is cleared and refilled, never replaced, so
     * notifyDataSetChanged shows the new items.
     */
    private ArrayList<TicketBean> myDatas = new ArrayList<>();
    private TicketAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fragment_ticket, null);
        unbinder = ButterKnife.bind(this, myView);
        initView();
        initData();
        return myView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        // Empty-state picture and text, shown only when layoutNone is visible.
        ivNodata.setImageResource(R.mipmap.empty_states_fan);
        tvNodata.setText(getString(R.string.null_msg));
    }

    private void initData() {
        // The first callback uses the coupon at once; the second deletes only after the confirm
        // dialog.
        adapter = new TicketAdapter(context, myDatas, R.layout.item_ticket, new OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                useTicket(position);
            }
        }, new OnOptionSelectListener() {
            @Override
            public void onSelect(final int position) {
                // The position is an index into myDatas as it stood when the row was tapped.
                showAlertDialog("确定删除该优惠券吗？", new DialogBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        delTicket(position);
                    }
                });
            }
        });
        lvTicket.setAdapter(adapter);
        getTicket();
    }

    /**
     * 获取优惠券列表
     */
    private void getTicket() {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is untyped, so it is written back to JSON and parsed again as
                // a TicketBean list through this generic type.
                Type type = new TypeToken<ArrayList<TicketBean>>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                ArrayList<TicketBean> list = GsonUtils.getGson().fromJson(json, type);
                myDatas.clear();
                // Null data becomes the JSON "null", which Gson parses back to null, so the page
                // then shows as empty.
                if (list != null) {
                    myDatas.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // Example: zero coupons shows the empty layout; one or more hide it.
                layoutNone.setVisibility(myDatas.size() > 0 ? View.GONE : View.VISIBLE);
                onTicketsLoaded(myDatas.size());
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        // Always requests for the current user id.
        requestTickets(new ProgressObserver<BaseResponse>(context, listener, "获取优惠券"), new BaseReq(application.getCurrentUserId()));
    }

    /**
     * Hook for subclasses to call a different endpoint with the same observer and request.
     */
    protected void requestTickets(ProgressObserver<BaseResponse> observer, BaseReq req) {
        ApiMethods.getTicket(observer, req);
    }

    /**
     * The cast assumes the host is TicketActivity; any other host throws ClassCastException.
     */
    protected void onTicketsLoaded(int count) {
        ((TicketActivity) getActivity()).setCountText(count);
    }

    /**
     * The other page lists the same coupons, so it reloads too.
     */
    protected void onTicketChanged() {
        // instanceof also matches subclasses, so every coupon page in this manager reloads; this
        // page is skipped because its caller reloads it right afterwards.
        for (Fragment f : getFragmentManager().getFragments()) {
            if (f != this && f instanceof TicketAllFragment) {
                ((TicketAllFragment) f).getTicket();
            }
        }
    }

    private void useTicket(int position) {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                ToastUtils.showToast("使用成功");
                onTicketChanged();
                getTicket();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        UseTicketReq req = new UseTicketReq();
        // couponId is joined to "" to send it as a string.
        req.couponId = myDatas.get(position).couponId + "";
        req.baseId = application.getCurrentUserId();
        ApiMethods.useTicket(new ProgressObserver<BaseResponse>(context, listener, "使用优惠券"), req);
    }

    private void delTicket(int position) {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                ToastUtils.showToast("删除成功");
                onTicketChanged();
                getTicket();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        DelTicketReq req = new DelTicketReq();
        req.baseId = application.getCurrentUserId();
        // Deletion is keyed by the entry's id, while use is keyed by couponId.
        req.id = myDatas.get(position).id;
        ApiMethods.delTicket(new ProgressObserver<BaseResponse>(context, listener, "删除优惠券"), req);
    }
}
