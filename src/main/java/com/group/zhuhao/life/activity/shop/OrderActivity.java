/*
 * Shows orders in four tabs, each an OrderFragment created with a status filter: an empty string,
 * WAIT_BUYER_PAY, WAIT_SELLER_SEND_GOODS and TRADE_SUCCESS. initView builds the fragments and
 * their title strings, gives both to MyViewPagerAdapter, attaches the pager to the tab strip and
 * then styles the strip. initData does nothing. A click on the left title button ends the
 * activity.
 */
package com.group.zhuhao.life.activity.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.MyViewPagerAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.fragment.OrderFragment;
import com.group.zhuhao.life.utils.DensityUtils;
import com.group.zhuhao.life.view.MyViewPager;
import com.group.zhuhao.life.view.PagerSlidingTabStrip;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity {

    TextView tvTitle;
    PagerSlidingTabStrip tabOrder;
    MyViewPager vpOrder;
    private MyViewPagerAdapter pagerAdapter;

    private String[] title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.order));
        // Text size, indicator width and indicator height are given in dp and turned into pixels
        // for the current screen density.
        int size = DensityUtils.dp2px(context, 15.0f);
        int w = DensityUtils.dp2px(context, 45.0f);
        int h = DensityUtils.dp2px(context, 3.0f);
        ArrayList<Fragment> fragments = new ArrayList<>();
        getIntent().getStringExtra("devId");
        OrderFragment fragment1 = OrderFragment.newInstance("");
        OrderFragment fragment2 = OrderFragment.newInstance("WAIT_BUYER_PAY");
        OrderFragment fragment3 = OrderFragment.newInstance("WAIT_SELLER_SEND_GOODS");
        OrderFragment fragment4 = OrderFragment.newInstance("TRADE_SUCCESS");
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        // The titles are matched to the fragments by index, so both arrays must have the same
        // order and count.
        title = new String[]{getString(R.string.order_status1), getString(R.string.order_status2),
                getString(R.string.order_status3), getString(R.string.order_status4)};
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpOrder.setAdapter(pagerAdapter);
        // The pager already has its adapter and titles when it is handed to the strip.
        tabOrder.setViewPager(vpOrder);
        tabOrder.setTextSize(size);
        tabOrder.setIndicatorColor(0xffee2c5a);
        tabOrder.setIndicatorHeight(h);
        tabOrder.setIndicatorWeight(w, 4);
        tabOrder.setDividerColor(getColorForRes(R.color.transparent));
        tabOrder.setTextColor(getColorForRes(R.color.text_content));
        tabOrder.setSelectedTextColor(getColorForRes(R.color.red));
        tabOrder.setUnderlineColor(getColorForRes(R.color.transparent));
        // With expand on, the four tabs share the strip's full width.
        tabOrder.setShouldExpand(true);
    }

    @Override
    public void initData() {
    }

    /**
     * Both title buttons call this method; only layout_title_left finishes the activity, and any
     * other id does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_title_left) {
            finish();
        }
    }
}
