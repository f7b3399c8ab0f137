/*
 * Shows tickets in two tabs, TicketAllFragment and TicketOverFragment, with titles from string
 * resources, plus a count label written as a number followed by 张. initView builds the pager and
 * styles the tab strip. The two setCountText overloads either set the label directly or lower it
 * by one by parsing the label's own text, so the text on screen is the only stored copy of the
 * count. onActivityResult handles the picker and camera requests defined by MatisseUtils.
 */
package com.group.zhuhao.life.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.MyViewPagerAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.fragment.TicketAllFragment;
import com.group.zhuhao.life.fragment.TicketOverFragment;
import com.group.zhuhao.life.utils.DensityUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.matisse.MatisseUtils;
import com.group.zhuhao.life.view.MyViewPager;
import com.group.zhuhao.life.view.PagerSlidingTabStrip;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;

public class TicketActivity extends BaseActivity {

    TextView tvTitle;
    PagerSlidingTabStrip tabOrder;
    MyViewPager vpTicket;
    TextView tvTicketCount;
    private MyViewPagerAdapter pagerAdapter;

    private String[] title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.ticket));
        int size = DensityUtils.dp2px(context, 15.0f);
        int w = DensityUtils.dp2px(context, 45.0f);
        int h = DensityUtils.dp2px(context, 3.0f);
        ArrayList<Fragment> fragments = new ArrayList<>();
        TicketAllFragment fragment1 = new TicketAllFragment();
        TicketOverFragment fragment2 = new TicketOverFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        title = new String[]{getString(R.string.ticket_lable1), getString(R.string.ticket_lable2)};
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpTicket.setAdapter(pagerAdapter);
        tabOrder.setViewPager(vpTicket);
        tabOrder.setTextSize(size);
        tabOrder.setIndicatorColor(0xffee2c5a);
        tabOrder.setIndicatorHeight(h);
        tabOrder.setIndicatorWeight(w, 4);
        tabOrder.setDividerColor(getColorForRes(R.color.transparent));
        tabOrder.setTextColor(getColorForRes(R.color.text_content));
        tabOrder.setSelectedTextColor(getColorForRes(R.color.red));
        tabOrder.setUnderlineColor(getColorForRes(R.color.transparent));
        // Unlike the order tabs, these two tabs keep their natural width and do not fill the
        // strip.
        tabOrder.setShouldExpand(false);

    }


    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_title_left) {
            finish();
        }
    }

    /**
     * Writes the count with the 张 suffix, for example 3 becomes "3张"; the no-argument overload
     * depends on this format.
     */
    public void setCountText(int count) {
        tvTicketCount.setText(count + "张");
    }

    /**
     * Lowers the shown count by one, never below zero: "3张" gives 3, then 2, then "2张", while "0张"
     * gives -1, which is raised back to 0. If the text without 张 is not a number, parseInt throws,
     * the catch takes it, and the label stays unchanged.
     */
    public void setCountText() {
        try {
            int cont = 0;
            String text = tvTicketCount.getText().toString();
            cont = Integer.parseInt(text.replaceAll("张", ""));
            cont--;
            if (cont <= 0) {
                cont = 0;
            }
            tvTicketCount.setText(cont + "张");
        } catch (Exception e) {

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here, before either request code is checked.
        if (resultCode != RESULT_OK) return;
        if (requestCode == MatisseUtils.REQUEST_CODE_CHOOSE) {
            // A gallery selection is read from the result intent as URIs and as file paths.
            Matisse.obtainResult(data);
            Matisse.obtainPathResult(data);
        } else if (requestCode == MatisseUtils.REQUEST_CODE_CAPTURE) {
            // A camera capture takes its photo path from MatisseUtils, not from data, and logs it.
            MatisseUtils.getPhotoUri();
            String photoPath = MatisseUtils.getPhotoPath();
            LogUtils.e("path：" + photoPath);
        }
    }

}
