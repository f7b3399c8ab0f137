/*
 * Shows a property account's payment records grouped by year. initData builds two PayPropBean
 * groups, each holding month entries newest first, and gives them to PayHomeAdapter for the list.
 * The bound number and address views keep whatever text the layout gives them. Clicks on both the
 * back area and the property selector arrive at onViewClicked, which acts only on the back area.
 */
package com.group.zhuhao.life.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.PayHomeAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.PayPropBean;
import com.group.zhuhao.life.bean.PayPropItemBean;

import java.util.ArrayList;

/**
 * 物业缴费界面
 */
public class PayHomeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_prop_number)
    TextView tvPropNumber;
    @BindView(R.id.tv_prop_addr)
    TextView tvPropAddr;
    @BindView(R.id.lv_pay_home)
    ListView lvPayHome;

    /**
     * Each element is one year group, and the list order is the display order.
     */
    private ArrayList<PayPropBean> myData;
    private PayHomeAdapter adapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_home);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.pay_lable6));

    }

    @Override
    public void initData() {
        // The 2020 group is added first and the 2019 group second, so the newer year appears at
        // the top.
        myData=new ArrayList<>();
        PayPropBean payPropBean=new PayPropBean();
        payPropBean.year="2020年";
        payPropBean.item=new ArrayList<>();
        // Months and amounts are stored as strings such as "4月" and "150.0" and shown as given,
        // with no sums computed.
        payPropBean.item.add(new PayPropItemBean("4月","150.0"));
        payPropBean.item.add(new PayPropItemBean("3月","150.0"));
        payPropBean.item.add(new PayPropItemBean("2月","150.0"));
        payPropBean.item.add(new PayPropItemBean("1月","150.0"));
        myData.add(payPropBean);

        PayPropBean payPropBean2=new PayPropBean();
        payPropBean2.year="2019年";
        payPropBean2.item=new ArrayList<>();
        // Within 2019 the order runs from 12月 down to 9月, keeping the newest-first order used for
        // 2020.
        payPropBean2.item.add(new PayPropItemBean("12月","150.0"));
        payPropBean2.item.add(new PayPropItemBean("11月","150.0"));
        payPropBean2.item.add(new PayPropItemBean("10月","150.0"));
        payPropBean2.item.add(new PayPropItemBean("9月","150.0"));
        myData.add(payPropBean2);

        // The adapter gets the grouped list and the item_pay_home row layout. How groups and
        // months become rows is decided inside PayHomeAdapter.
        adapter=new PayHomeAdapter(context,myData,R.layout.item_pay_home);
        lvPayHome.setAdapter(adapter);


    }


    /**
     * Both ids are routed here, but the switch has a case only for layout_title_left, so a tap on
     * layout_prop_select returns without any effect.
     */
    @OnClick({R.id.layout_title_left, R.id.layout_prop_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
        }
    }

}
