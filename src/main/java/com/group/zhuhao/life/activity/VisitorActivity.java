/*
 * Builds a visitor pass request. Two grids offer a visit type and a choice of today or tomorrow;
 * the chosen positions are kept in visitorType and time, and a label shows the matching date. The
 * address label comes from stored house data for the current community, or the community name when
 * none is found. The visitor button hands the type label, date text, day index, count text and
 * address to PassCodeActivity.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.VisitorAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.bean.VisitorItem;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.DateUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.view.MyGridView;

import java.util.ArrayList;
import java.util.Date;

public class VisitorActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvVisitorAddress;
    MyGridView gvVisitorType;
    MyGridView gvVisitorTime;
    TextView tvVisitorTime;
    TextView tvVisitorCount;

    private VisitorAdapter adapterType;
    private ArrayList<VisitorItem> typeData;

    private VisitorAdapter adapterTime;
    private ArrayList<VisitorItem> timeData;

    /**
     * Index into typeData; starts at 0 to match the item created as selected.
     */
    private int visitorType = 0;
    /**
     * 0 for today, 1 for tomorrow, in the order of timeData.
     */
    private int time = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        // Must run before initView and initData, which use the bound views.
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.visitor));
    }

    @Override
    public void initData() {
        typeData = new ArrayList<VisitorItem>();
        // Item 0 is created selected, in step with visitorType starting at 0.
        typeData.add(new VisitorItem("中介看房", true));
        typeData.add(new VisitorItem("搬家放行", false));
        typeData.add(new VisitorItem("朋友来访", false));
        typeData.add(new VisitorItem("装修放行", false));
        typeData.add(new VisitorItem("家政服务", false));
        typeData.add(new VisitorItem("送货上门", false));
        adapterType = new VisitorAdapter(context, typeData, R.layout.item_visitor, new OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                // For example, tapping the fourth item sets visitorType to 3, and the button later
                // sends typeData.get(3).lable, which is 装修放行.
                visitorType = position;
            }
        });
        gvVisitorType.setAdapter(adapterType);

        timeData = new ArrayList<VisitorItem>();
        timeData.add(new VisitorItem("今天", true));
        timeData.add(new VisitorItem("明天", false));
        adapterTime = new VisitorAdapter(context, timeData, R.layout.item_visitor, new OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                time = position;
                switch (position) {
                    case 0:
                        tvVisitorTime.setText(DateUtils.formatData(new Date(), "yyyy年MM月dd日") + "当天");
                        break;
                    case 1:
                        tvVisitorTime.setText(DateUtils.formatData(DateUtils.getTomorrow(), "yyyy年MM月dd日") + "明天");
                        break;
                }
            }
        });
        gvVisitorTime.setAdapter(adapterTime);
        // Sets the label for the preselected today entry, since the time listener runs only on a
        // tap.
        tvVisitorTime.setText(DateUtils.formatData(new Date(), "yyyy年MM月dd日") + "当天");

        String communityId = (String) SPUtils.get("communityId", "");
        String communityName = (String) SPUtils.get("communityName", "");
        // Looks up the user's house for the stored communityId; a null result falls through to the
        // plain community name.
        UserHouse userHouse = DataUtils.getHouse((String) SPUtils.get("userInfo", ""),communityId);
        if (userHouse!=null) {
            // The parts are joined without separators; only 单元 is inserted, after the unit number.
            tvVisitorAddress.setText(userHouse.communityName + userHouse.buildingNum + userHouse.unitNum + "单元" + userHouse.houseNum);
        } else {
            tvVisitorAddress.setText(communityName);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.layout_select:

                break;
            case R.id.btn_visitor:
                Intent intent = new Intent(context, PassCodeActivity.class);
                // visitorType is the last position the type grid reported, or 0 if none was
                // tapped.
                intent.putExtra("type", typeData.get(visitorType).lable);
                intent.putExtra("time", tvVisitorTime.getText().toString());
                // timeType carries the 0 or 1 index alongside the display text sent as time.
                intent.putExtra("timeType", time);
                intent.putExtra("count", tvVisitorCount.getText().toString());
                intent.putExtra("address", tvVisitorAddress.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
