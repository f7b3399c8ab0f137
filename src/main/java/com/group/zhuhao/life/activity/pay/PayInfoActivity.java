/*
 * Shows one bill, passed in the intent extra "billBean", with its payable, paid-in and discount
 * amounts, and lets the user pay it. The pay button starts PayMoneyActivity for a result. When
 * that returns with data, the pay bar is hidden, the bill's status is set to 2 and isPay is set,
 * so that going back reports RESULT_OK to the caller. The title-bar back area goes through
 * onBackPressed, so both ways out follow that rule.
 */
package com.group.zhuhao.life.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.PayInfoAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BillBean;

import java.util.ArrayList;

/**
 * 账单详情
 */
public class PayInfoActivity extends BaseActivity {

    /**
     * Tags the PayMoneyActivity request so onActivityResult can recognise its reply.
     */
    private static final int REQUEST_PAY = 1810;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_info_title)
    TextView tvPayInfoTitle;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.lv_payinfo)
    ListView lvPayinfo;
    @BindView(R.id.tv_money_bottom)
    TextView tvMoneyBottom;
    @BindView(R.id.layout_pay_bottom)
    RelativeLayout layoutPayBottom;
    @BindView(R.id.tv_pay_money_yh)
    TextView tvPayYh;

    private ArrayList<BillBean> myData;
    private PayInfoAdapter adapter;
    /**
     * May be null, and the null check in initData decides both the list contents and whether the
     * pay bar shows.
     */
    private BillBean billBean;

    /**
     * Set only after a payment screen returns with data. onBackPressed reads it to decide whether
     * to report a result.
     */
    private boolean isPay=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info);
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
        myData = new ArrayList<>();
        // Null when the extra is missing. The list and the views below are filled only when a bill
        // is present; without one the pay bar is hidden, as for a paid bill.
        billBean = (BillBean) getIntent().getSerializableExtra("billBean");
        if (billBean != null) {
            myData.add(billBean);
        }

        // The adapter is set even when the list is empty, in which case the list shows no rows.
        adapter = new PayInfoAdapter(context, myData, R.layout.item_payinfo);
        lvPayinfo.setAdapter(adapter);

        if (billBean != null) {
            // A year of "2020" gives the title "2020年应缴纳金额".
            tvPayInfoTitle.setText(billBean.year + "年应缴纳金额");
            // The leading tab adds space before the currency sign in the amount text.
            tvPayMoney.setText("\t￥" + billBean.payableMoney);
            tvMoneyBottom.setText("￥" + billBean.paidInMoney);
            // The discount is shown with a minus sign, for example "-￥10".
            tvPayYh.setText("-￥" + billBean.discountMoney);
            //已缴纳
            if (billBean.status == 2) {
                // INVISIBLE hides the bar but still keeps its space in the layout.
                layoutPayBottom.setVisibility(View.INVISIBLE);
            }
        } else {
            layoutPayBottom.setVisibility(View.INVISIBLE);
        }

    }


    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.layout_title_left, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                onBackPressed();
                break;
            case R.id.btn_pay:
                //打开支付界面
                Intent intent=new Intent(context, PayMoneyActivity.class);
                // Sends paidInMoney, the amount shown in the bottom bar, not payableMoney,
                // together with the bill id.
                intent.putExtra("money",billBean.paidInMoney);
                intent.putExtra("id",billBean.id);
                // The reply comes back to onActivityResult under REQUEST_PAY.
                startActivityForResult(intent,REQUEST_PAY);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null intent are checked. resultCode is not read, so any
        // reply that carries data counts as paid.
        if(requestCode==REQUEST_PAY&&data!=null){
            //支付完成返回
            layoutPayBottom.setVisibility(View.GONE);
            // Index 0 is the one bill added in initData. Status 2 is the paid value that initData
            // also tests, and setting it here lets the adapter redraw the row as paid.
            myData.get(0).status=2;
            adapter.notifyDataSetChanged();
            isPay=true;
        }
    }


    @Override
    public void onBackPressed() {
        // Without a payment no setResult is called, so the caller gets the default
        // RESULT_CANCELED. After a payment it gets RESULT_OK with an empty intent.
        if(isPay){
            Intent intent=new Intent();
            setResult(RESULT_OK,intent);
        }
        finish();
    }
}
