/*
 * Shows the bills of one house with their totals and lets the user switch houses, open a bill or
 * see the payment history. The chosen house is kept in house; showUserHouse writes its header and
 * calls getBill, which refills myData in place so the adapter made in initData keeps showing the
 * same list object. Bills are fetched again when the house changes and when PayInfoActivity
 * returns result data. With no approved house in the current community, house stays null, no bills
 * are fetched and the house picker never opens.
 */
package com.group.zhuhao.life.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.BillAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.BillBean;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.bean.request.GetBillReq;
import com.group.zhuhao.life.bean.response.BillResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 物业缴费：所选房屋（当前小区已审核通过的房屋）的账单列表和合计。
 * A bill opens PayInfoActivity; a non-null result from it reloads the bills.
 */
public class PayPropActivity extends BaseActivity {

    /**
     * Matched in onActivityResult.
     */
    private static final int REQUEST_INFO = 1907;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_prop_number)
    TextView tvPropNumber;
    @BindView(R.id.tv_prop_addr)
    TextView tvPropAddr;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_youhui)
    TextView tvPayYouhui;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_pay_prop)
    ListView lvPayProp;

    /**
     * Filled once in initData and not reloaded here; picker positions index straight into it.
     */
    private ArrayList<UserHouse> userHouses;
    /**
     * Null until a house is shown; getBill reads houseId and communityId from it.
     */
    private UserHouse house;

    /**
     * Handed to BillAdapter and only cleared and refilled, never replaced, so notifyDataSetChanged
     * is enough to refresh the list.
     */
    private ArrayList<BillBean> myData = new ArrayList<>();
    private BillAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_prop);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.pay_lable6));
        tvTitleRight.setText(getString(R.string.pay_lable1));
    }

    @Override
    public void initData() {
        adapter = new BillAdapter(context, myData, R.layout.item_pay_prop_item);
        lvPayProp.setAdapter(adapter);
        // The house defaults to the first approved house of the current community.
        userHouses = DataUtils.getHouseApproved(application.getUserInfo(), application.getCommunityId());
        // With no approved house, the header and totals keep their layout text and no request is
        // sent.
        if (userHouses.size() > 0) {
            showUserHouse(0);
        }
    }

    /**
     * layout_payinfo (the totals box) is bound but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.layout_title_left, R.id.layout_title_right, R.id.layout_prop_select, R.id.layout_payinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.layout_title_right:
                //缴费记录
                startActivity(new Intent(context, PayHistoryActivity.class));
                break;
            case R.id.layout_prop_select:
                // Same guard as initData: with no houses there is nothing to pick.
                if (userHouses.size() > 0) {
                    ArrayList<String> items = new ArrayList<>();
                    for (UserHouse userHouse : userHouses) {
                        // Labels use the header's house_info format and follow userHouses' order,
                        // so the picked index maps straight back to a house.
                        items.add(String.format(getString(R.string.house_info), userHouse.buildingNum, userHouse.unitNum, userHouse.houseNum));
                    }
                    showPicker(items, new OnOptionSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            showUserHouse(position);
                        }
                    });
                }
                break;
        }
    }

    /**
     * position indexes myData, the list the adapter shows.
     */
    @OnItemClick(R.id.lv_pay_prop)
    void ItemClick(int position) {
        Intent intent = new Intent(context, PayInfoActivity.class);
        // The whole bill from the list is passed on; PayInfoActivity reads it from the extra.
        intent.putExtra("billBean", myData.get(position));
        startActivityForResult(intent, REQUEST_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PayInfoActivity returns data only after a payment, which changes the bills.
        if (requestCode == REQUEST_INFO && data != null) {
            // Reloads for the house already chosen; house is set here because a bill could only be
            // tapped after one was shown.
            getBill();
        }
    }

    private void showUserHouse(int position) {
        house = userHouses.get(position);
        tvPropNumber.setText(String.format(getString(R.string.house_info), house.buildingNum, house.unitNum, house.houseNum));
        tvPropAddr.setText(house.communityName);
        getBill();
    }

    /**
     * 获取所选房屋的账单
     */
    private void getBill() {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<BillResp>() {
                }.getType();
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                BillResp billResp = GsonUtils.getGson().fromJson(json, type);
                // Cleared before the null check, so an empty reply or one without a list empties
                // the rows.
                myData.clear();
                if (billResp != null && billResp.list != null) {
                    myData.addAll(billResp.list);
                }
                adapter.notifyDataSetChanged();
                // On an empty reply the totals keep their previous text while the rows were
                // already cleared.
                if (billResp != null) {
                    // Both sums are shown as the server sent them, with no formatting or
                    // arithmetic.
                    tvPayMoney.setText("￥" + billResp.sumPayableMoney);
                    tvPayYouhui.setText("-￥" + billResp.sumDiscountMoney);
                }
            }

            @Override
            public void onNetError() {
                // A network failure only logs; the previous rows and totals stay on screen.
                LogUtils.e("失败");
            }
        };
        GetBillReq req = new GetBillReq();
        req.baseId = application.getCurrentUserId();
        req.houseId = house.houseId;
        req.communityId = house.communityId;
        ApiMethods.getBill(new ProgressObserver<BaseResponse>(context, listener, "获取账单"), req);
    }
}
