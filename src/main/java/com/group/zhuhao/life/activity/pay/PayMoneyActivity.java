/*
 * Shows the amount and runs payment in two stages, switched by merOrderId. While it is null, a pay
 * tap creates an order, passes the returned pay parameters to the WeChat SDK and at once asks the
 * server for the order's state. Once it is set, a tap only asks for the state. The state query
 * goes out right after sendReq and does not wait for WeChat's answer, so a payment finished later
 * is confirmed by a later tap. A paid answer sets the result and closes the screen; any other
 * answer leaves the user here.
 */
package com.group.zhuhao.life.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.request.CreateOrderReq;
import com.group.zhuhao.life.bean.request.GetOrderStatus;
import com.group.zhuhao.life.bean.response.CreateOrderResp;
import com.group.zhuhao.life.bean.response.OrderStatusResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;

/**
 * 支付：显示金额，下单后查询订单状态。
 * Started for a result by PayInfoActivity (extras money, id) and ChargeActivity (extras money,
 * isFromCharge). Only a paid order sets a result (RESULT_OK with an empty intent); callers treat
 * any non-null result data as paid. The order is created once and paid in WeChat with its
 * appPayRequest; each tap asks for its state.
 */
public class PayMoneyActivity extends BaseActivity {

    /**
     * Order state meaning paid.
     */
    private static final int STATUS_PAID = 1;

    /**
     * Pay channel sent as CreateOrderReq.msgType (WeChat app pay).
     */
    private static final String MSG_TYPE = "wx.appPreOrder";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    /**
     * Amount string from the caller, shown after the yuan sign and sent unchanged as payableMoney;
     * it is never parsed here.
     */
    private String money;
    private String id;
    /**
     * False unless the starter put the extra; it picks the order type sent in createOrder.
     */
    private boolean isFromCharge;
    /**
     * Set once the order is created; later taps only ask for its state.
     */
    private String merOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_money);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.pay_money_title));
    }

    @Override
    public void initData() {
        money = getIntent().getStringExtra("money");
        // Bill id from PayInfoActivity; null for a charge.
        id = getIntent().getStringExtra("id");
        isFromCharge = getIntent().getBooleanExtra("isFromCharge", false);
        tvPayMoney.setText("￥" + money);
    }

    @OnClick({R.id.layout_title_left, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_pay:
                // A null merOrderId means no order exists yet; only createOrder's success path
                // sets it.
                if (merOrderId == null) {
                    createOrder();
                } else {
                    getOrderStatus();
                }
                break;
        }
    }

    /**
     * 下单。type 1 = property bill, 2 = charge.
     */
    private void createOrder() {
        // The reply's data field comes back loosely typed, so it is written to JSON and read again
        // as CreateOrderResp through the shared Gson.
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<CreateOrderResp>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                CreateOrderResp resp = GsonUtils.getGson().fromJson(json, type);
                if (resp != null && resp.merOrderId != null) {
                    // Stored before paying so the query below, and every later tap, uses this
                    // order.
                    merOrderId = resp.merOrderId;
                    pay(resp.appPayRequest);
                    // sendReq has only handed the request to WeChat, so this first check often
                    // finds the order unpaid; the toast then asks the user to finish and tap
                    // again.
                    getOrderStatus();
                } else {
                    ToastUtils.showToast("下单失败");
                }
            }

            @Override
            public void onNetError() {
                // Only logs; merOrderId is unchanged, so a retry tap creates the order again.
                LogUtils.e("失败");
            }
        };
        CreateOrderReq req = new CreateOrderReq();
        // The order belongs to the signed-in user; id is the bill id, or null for a charge.
        req.baseId = application.getCurrentUserId();
        req.id = id;
        req.msgType = MSG_TYPE;
        req.payableMoney = money;
        req.type = isFromCharge ? 2 : 1;
        ApiMethods.creataOrder(new ProgressObserver<BaseResponse>(context, listener, "创建订单"), req);
    }

    /**
     * 调起微信支付：appPayRequest 是微信 App 支付参数的 JSON。
     */
    private void pay(String appPayRequest) {
        // Maps the lowercase keys of the server's JSON onto PayReq field by field; the appid from
        // the same JSON also creates the API instance below.
        JsonObject json = GsonUtils.getGson().fromJson(appPayRequest, JsonObject.class);
        PayReq req = new PayReq();
        req.appId = json.get("appid").getAsString();
        req.partnerId = json.get("partnerid").getAsString();
        req.prepayId = json.get("prepayid").getAsString();
        req.packageValue = json.get("package").getAsString();
        req.nonceStr = json.get("noncestr").getAsString();
        req.timeStamp = json.get("timestamp").getAsString();
        req.sign = json.get("sign").getAsString();
        // Only opens WeChat with the request; the outcome is not read here but learned through
        // getOrderStatus.
        WXAPIFactory.createWXAPI(context, req.appId).sendReq(req);
    }

    /**
     * 查询订单状态：已支付则返回结果并关闭，否则提示并留在本页。
     */
    private void getOrderStatus() {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<OrderStatusResp>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                OrderStatusResp resp = GsonUtils.getGson().fromJson(json, type);
                // An empty reply or any status other than paid counts as unpaid.
                if (resp != null && resp.status == STATUS_PAID) {
                    // Set before finish so it reaches the caller's onActivityResult.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    ToastUtils.showToast("支付未完成");
                }
            }

            @Override
            public void onNetError() {
                // Only logs; the screen stays open and the next tap asks again.
                LogUtils.e("失败");
            }
        };
        GetOrderStatus req = new GetOrderStatus();
        // Both the bill id, null for a charge, and the server's merOrderId go to the query.
        req.id = id;
        req.merOrderId = merOrderId;
        ApiMethods.getOrderStatus(new ProgressObserver<BaseResponse>(context, listener, "查询订单状态"), req);
    }
}
