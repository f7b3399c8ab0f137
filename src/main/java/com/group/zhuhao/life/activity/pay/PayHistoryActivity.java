/*
 * Lists the five bill categories, each with its history icon, in a ListView. The back area in the
 * title bar closes the screen. The rows are built in memory in initData and nothing is read from
 * the intent, so the screen always shows the same entries.
 */
package com.group.zhuhao.life.activity.pay;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.PayHisAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.PayBean;

import java.util.ArrayList;

/**
 * 缴费记录界面
 */
public class PayHistoryActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_pay_history)
    ListView lvPayHistory;


    /**
     * Shows payBeans using the item_pay_history row layout.
     */
    private PayHisAdapter adapter;
    private ArrayList<PayBean> payBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_history);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.pay_lable1));

    }

    @Override
    public void initData() {
        // A new list is built on every onCreate, so recreating the activity rebuilds the rows
        // instead of adding to them.
        payBeans=new ArrayList<>();

        payBeans.add(new PayBean(getString(R.string.pay_type1),R.mipmap.home_payment_record_icon_property));
        payBeans.add(new PayBean(getString(R.string.pay_type2),R.mipmap.home_payment_icon_water));
        payBeans.add(new PayBean(getString(R.string.pay_type3),R.mipmap.home_payment_icon_electricity));
        payBeans.add(new PayBean(getString(R.string.pay_type4),R.mipmap.home_payment_record_icon_gas));
        payBeans.add(new PayBean(getString(R.string.pay_type5),R.mipmap.home_payment_icon_broadband));

        // The list must be filled before the adapter is set, because the ListView asks for rows as
        // soon as it has an adapter.
        adapter=new PayHisAdapter(context,payBeans,R.layout.item_pay_history);
        lvPayHistory.setAdapter(adapter);


    }

    /**
     * Only one id is bound, so the handler takes no View argument and always finishes.
     */
    @OnClick( R.id.layout_title_left)
    public void onViewClicked() {
        finish();
    }
}
