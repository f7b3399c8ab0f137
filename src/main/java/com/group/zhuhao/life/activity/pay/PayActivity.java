/*
 * Shows the five bill categories in a grid and sends each tap to the right place. The first tile
 * opens the property-fee screen. The other tiles open Alipay through a deep link if it is
 * installed, and the title bar's right button opens the payment history. onCreate calls
 * setContentView before ButterKnife.bind, so the bound views exist before initView and initData
 * use them.
 */
package com.group.zhuhao.life.activity.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.PayAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.PayBean;
import com.group.zhuhao.life.utils.AppUtils;
import com.group.zhuhao.life.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 缴费界面
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.gv_pay)
    GridView gvPay;



    /**
     * Shows payBeans in the grid using the item_pay row layout.
     */
    private PayAdapter adapter;//缴费列表的适配器
    /**
     * The order of entries here sets the grid positions that ItemClick switches on.
     */
    private ArrayList<PayBean> payBeans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.pay));

    }

    @Override
    public void initData() {
        //初始化数据
        payBeans = new ArrayList<>();
        // This entry is position 0, which ItemClick sends to PayPropActivity. Reordering these
        // lines changes which screen each tile opens.
        payBeans.add(new PayBean(getString(R.string.pay_type1), R.mipmap.home_life_icon_property));
        payBeans.add(new PayBean(getString(R.string.pay_type2), R.mipmap.home_life_icon_water));
        payBeans.add(new PayBean(getString(R.string.pay_type3), R.mipmap.home_life_icon_electricity));
        payBeans.add(new PayBean(getString(R.string.pay_type4), R.mipmap.home_life_icon_gas));
        payBeans.add(new PayBean(getString(R.string.pay_type5), R.mipmap.home_life_icon_broadband));

        // context comes from BaseActivity. The adapter reads payBeans directly, so the list must
        // be filled before this line.
        adapter = new PayAdapter(context, payBeans, R.layout.item_pay);
        gvPay.setAdapter(adapter);
    }


    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                // Closes this screen and returns to the one that opened it.
                finish();
                break;
            case R.id.layout_title_right:
                //跳转到缴费记录界面
                startActivity(new Intent(context, PayHistoryActivity.class));
                break;
        }
    }


    /**
     * position is the tapped grid index, from 0 to 4 for the five entries built in initData.
     * Positions 1 to 4 all call checkIsInstall with the same package, so water, electricity, gas
     * and broadband all open the same page.
     */
    @OnItemClick(R.id.gv_pay)
    void ItemClick(int position) {
        switch (position) {
            case 0:
                //缴纳物业费
                startActivity(new Intent(context,PayPropActivity.class));
                break;
            case 1:
                //缴纳水费
                checkIsInstall("com.eg.android.AlipayGphone");
                break;
            case 2:
                //缴纳电费
                checkIsInstall("com.eg.android.AlipayGphone");
                break;
            case 3:
                //缴纳燃气费
                checkIsInstall("com.eg.android.AlipayGphone");
                break;
            case 4:
                //缴纳宽带费
                checkIsInstall("com.eg.android.AlipayGphone");
                break;
            case 5:
                checkIsInstall("com.eg.android.AlipayGphone");
                break;

        }
    }


    /**
     * 检测是否安装支付宝
     */
    private void checkIsInstall(String packageName) {
        // Checks first so the user sees a toast when the app is missing. Without the check,
        // startActivity would throw ActivityNotFoundException because no app handles the alipays
        // scheme.
        if (!AppUtils.isAvilible(packageName, context)) {
            //未安装支付宝
            ToastUtils.showToast("未安装支付宝");
        } else {
            //已安装支付宝
            Intent intent = new Intent();
            // The intent has no action or component, only this URI, so Android picks the activity
            // that handles the scheme.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000193"));
            // Starts the other app in its own task rather than on top of this screen's back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

}
