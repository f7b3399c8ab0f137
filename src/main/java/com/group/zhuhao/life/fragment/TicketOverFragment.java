package com.group.zhuhao.life.fragment;

import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.request.BaseReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.progress.ProgressObserver;

/**
 * 即将过期的优惠券（TicketActivity 第二页）。Use and delete reload both pages; the count belongs to
 * the all-coupons page.
 */
public class TicketOverFragment extends TicketAllFragment {

    @Override
    protected void requestTickets(ProgressObserver<BaseResponse> observer, BaseReq req) {
        ApiMethods.getTicketExpire(observer, req);
    }

    @Override
    protected void onTicketsLoaded(int count) {
    }
}
