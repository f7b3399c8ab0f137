/*
 * Lets a user pay to charge at a charging pile in the current community. initData fills four fixed
 * price options and loads the community's piles. Selecting a pile (the first one automatically)
 * loads its port status string, which becomes one selectable grid entry per character. The confirm
 * button requires a chosen port and opens PayMoneyActivity for a result. When that result comes
 * back with an intent, startCharge sends the selected pile, port and amount. The callbacks share
 * state through appId, devaddress, devtypeid, port and payMoney, and startCharge reads these
 * fields at the moment it runs.
 */
package com.group.zhuhao.life.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.pay.PayMoneyActivity;
import com.group.zhuhao.life.adapter.ChargeAdatper;
import com.group.zhuhao.life.adapter.ChargeMenuAdatper;
import com.group.zhuhao.life.adapter.ChargePortAdatper;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.ChargeBean;
import com.group.zhuhao.life.bean.ChargeMenu;
import com.group.zhuhao.life.bean.ChargePort;
import com.group.zhuhao.life.bean.request.ChargePortReq;
import com.group.zhuhao.life.bean.request.ChargeReq;
import com.group.zhuhao.life.bean.request.StartChargeReq;
import com.group.zhuhao.life.bean.response.PortResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.view.MyGridView;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChargeActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int REQUEST_PAY = 1141;

    /**
     * These view fields have no annotations here. ChargeActivity_ViewBinding assigns them when
     * ButterKnife.bind runs.
     */
    RelativeLayout layoutNone;
    MyGridView gvChargeMenu;//选择几元
    MyGridView gvVisitorMachine;//充电桩
    MyGridView gvVisitorInt;//插口
    TextView tvDzs;
    TextView tvCks;
    ImageView ivNodata;
    TextView tvNodata;
    TextView tvTitle;

    private ArrayList<ChargeBean> chargeDatas;
    /**
     * Created up front because the port adapter is built over this list before any port response
     * arrives. Later loads clear and refill this same list so that the adapter keeps seeing it.
     */
    private ArrayList<ChargePort> portDatas = new ArrayList<>();
    private ArrayList<ChargeMenu> menuDatas;
    private ChargeMenuAdatper menuAdatper;
    private ChargePortAdatper portAdatper;
    private ChargeAdatper chargeAdatper;
    /**
     * Whole yuan as a string. Its default of "1" matches the first menu option, which is the only
     * one created as checked.
     */
    private String payMoney = "1";
    private String appId;
    /**
     * Comes from the port response, not from the pile list, and is sent as-is by startCharge.
     */
    private String devaddress;
    private String devtypeid;
    /**
     * Stays null until a port is tapped, and is reset to null whenever another pile is chosen. The
     * confirm button checks this value.
     */
    private String port;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        // Binding has to happen before initView, because initView writes to tvTitle.
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(application.getCommunityName());
    }

    @Override
    public void initData() {
        menuDatas = new ArrayList<>();
        menuDatas.add(new ChargeMenu(true, "1元", "（使用180分钟）"));
        menuDatas.add(new ChargeMenu(false, "2元", "（使用360分钟）"));
        menuDatas.add(new ChargeMenu(false, "3元", "（使用540分钟）"));
        menuDatas.add(new ChargeMenu(false, "4元", "（使用720分钟）"));

        menuAdatper = new ChargeMenuAdatper(context, menuDatas, R.layout.item_chart_menu, new OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                // Relies on the menu order being 1 to 4 yuan. For example, position 2 gives "3",
                // which startCharge later turns into "300".
                payMoney = "" + (position + 1);
            }
        });
        gvChargeMenu.setAdapter(menuAdatper);

        portAdatper = new ChargePortAdatper(context, portDatas, R.layout.item_chart_menu, new OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                // Reads from portDatas at tap time, so the position refers to the list most
                // recently filled by getChargePort.
                devtypeid = portDatas.get(position).devtypeid;
                port = portDatas.get(position).port;

            }
        });
        gvVisitorInt.setAdapter(portAdatper);

        //获取充电柜
        getCharge();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Ids with no case here, such as the right title area bound by the view binding, fall
            // through and do nothing.
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_home_select:
                if (port == null) {
                    ToastUtils.showToast("请选择充电插口");
                    return;
                }
                Intent intent = new Intent(context, PayMoneyActivity.class);
                intent.putExtra("money", payMoney);
                intent.putExtra("isFromCharge", true);
                // The charge itself is started only in onActivityResult, after payment returns.
                startActivityForResult(intent, REQUEST_PAY);
                break;
        }
    }

    private void getCharge() {
        ChargeReq req = new ChargeReq(application.getCommunityId());
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // response.data is turned back into JSON and then parsed with this TypeToken, so
                // that the list elements come out as ChargeBean instead of generic maps.
                Type type = new TypeToken<ArrayList<ChargeBean>>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(response.data);
                chargeDatas = new Gson().fromJson(json, type);
                if (chargeDatas != null && chargeDatas.size() > 0) {
                    // The first pile is marked checked and its ports are requested right away.
                    // This means appId and the port list are filled without a tap.
                    chargeDatas.get(0).isCheck = true;
                    appId = chargeDatas.get(0).appId;
                    getChargePort(0);
                    tvDzs.setText("电桩数：" + chargeDatas.size());
                } else {
                    tvDzs.setText("电桩数：0");
                }
                // The adapter is created even when chargeDatas is null or empty, in which case
                // only the zero count is shown.
                chargeAdatper = new ChargeAdatper(context, chargeDatas, R.layout.item_charge, new OnOptionSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        getChargePort(position);
                        appId = chargeDatas.get(position).appId;
                        // Clears the old port because its numbering belonged to the previous pile.
                        // The user must then pick a port again before paying.
                        port = null;
                    }
                });
                gvVisitorMachine.setAdapter(chargeAdatper);

            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.getCharge(new ProgressObserver<BaseResponse>(context, listener, "获取充电桩信息"), req);
    }

    private void getChargePort(int position) {
        // Assumes chargeDatas is loaded and that position is within it. Both callers pass indices
        // taken from that list.
        ChargeBean chargeBean = chargeDatas.get(position);
        ChargePortReq req = new ChargePortReq(chargeBean.appId, chargeBean.devaddress);
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                Type type = new TypeToken<PortResp>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(response.data);
                PortResp portResp = new Gson().fromJson(json, type);
                // A null response or an empty status string returns early, which leaves the
                // previous port list and count on screen.
                if (portResp == null) return;
                String portstatur = portResp.portstatur;
                devaddress = portResp.devaddress;
                if (TextUtils.isEmpty(portstatur)) return;
                tvCks.setText("插口数：" + (TextUtils.isEmpty(portstatur) ? "0" : portstatur.length()));
                // Clearing and notifying before the loop makes the grid drop the old entries even
                // if parsing below throws part-way through.
                portDatas.clear();
                portAdatper.notifyDataSetChanged();
                for (int i = 0; i < portstatur.length(); i++) {
                    ChargePort chargePort = new ChargePort();
                    chargePort.devtypeid = portResp.devtypeid;
                    // Port numbers are 1-based and zero-padded to two digits. For example, i=0
                    // gives "NO.01" and port "01", while i=9 gives "NO.10" and port "10".
                    if (i < 9) {
                        chargePort.number = "NO.0" + (i + 1);
                        chargePort.port = "0" + (i + 1);
                    } else {
                        chargePort.number = "NO." + (i + 1);
                        chargePort.port = "" + (i + 1);
                    }
                    // Each character of the status string is one port's status. For example,
                    // "0120" produces four ports with statuses 0, 1, 2 and 0. A non-digit
                    // character makes parseInt throw.
                    chargePort.status = Integer.parseInt(portstatur.substring(i, i + 1));
                    portDatas.add(chargePort);
                }
                portAdatper.notifyDataSetChanged();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.getChargePort(new ProgressObserver<BaseResponse>(context, listener, "获取充电桩接口信息"), req);
    }

    private void startCharge(String devtypeid, String port) {
        StartChargeReq req = new StartChargeReq();
        req.baseId = application.getCurrentUserId();
        req.appId = appId;
        req.devaddress = devaddress;
        req.devtypeid = devtypeid;
        req.port = port;
        req.beforemoney = "99999";
        // Converts whole yuan to hundredths, so "2" is sent as "200".
        req.money = String.valueOf(Integer.parseInt(payMoney) * 100);
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showToast("开始充电");
                // The screen closes only after the server accepts the request. On network error it
                // stays open, with only a log entry.
                finish();
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.startCharge(new ProgressObserver<BaseResponse>(context, listener, "开始充电"), req);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not consulted here. Any non-null result intent for this request code
        // starts the charge.
        if (requestCode == REQUEST_PAY) {
            if (data != null) {
                // Passes the devtypeid and port captured by the last port tap, together with the
                // appId and devaddress that are already stored in fields.
                startCharge(devtypeid, port);
            }
        }
    }
}
