/*
 * Shows a read-only summary of a repair report passed in the "repair" extra. initData fills
 * address, type, times, description, result and remark, with "无" for any empty text, and loads
 * comma-separated picture URLs into the grid. It then picks what to reveal by status: 1 and 3 show
 * the result section, and only 3 also shows the four saved scores and the written evaluation.
 */
package com.group.zhuhao.life.activity.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.ReportImgAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.RepairBean;
import com.group.zhuhao.life.view.AirRatingBar;
import com.group.zhuhao.life.view.MyGridView;

import java.util.ArrayList;

public class ReportInfoActivity extends BaseActivity {

    ImageView ivTitleBack;
    TextView tvTitleLeft;
    RelativeLayout layoutTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    RelativeLayout layoutTitleRight;

    TextView tvAddress;
    TextView tvType;
    TextView tvTime;
    TextView tvDes;
    TextView tvImg;
    MyGridView gvReportInfo;
    TextView tvStatus;
    TextView tvTime2;
    TextView tvResult;
    TextView tvRemark;
    TextView tvPl;
    LinearLayout layoutComment;

    AirRatingBar rating1;
    AirRatingBar rating2;
    AirRatingBar rating3;
    AirRatingBar rating4;
    LinearLayout layoutResult;


    private RepairBean repairBean;

    private ReportImgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_info);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText("报事详情");
    }

    @Override
    public void initData() {
        repairBean = (RepairBean) getIntent().getSerializableExtra("repair");
        if (repairBean != null) {
            // The address is the community name with the report's serialNum appended directly,
            // with no separator.
            tvAddress.setText(application.getCommunityName() + repairBean.serialNum);
            tvType.setText(repairBean.dictValue);
            tvTime.setText(repairBean.repairTime);
            tvDes.setText(TextUtils.isEmpty(repairBean.descrip) ? "无" : repairBean.descrip);
            tvTime2.setText(TextUtils.isEmpty(repairBean.actualTime) ? "无" : repairBean.actualTime);
            tvResult.setText(TextUtils.isEmpty(repairBean.results) ? "无" : repairBean.results);
            tvRemark.setText(TextUtils.isEmpty(repairBean.remark) ? "无" : repairBean.remark);

            if (!TextUtils.isEmpty(repairBean.picUrl)) {
                // For "a.jpg,b.jpg" the grid gets two pictures. A lone "," splits into an empty
                // array, so the length check leaves the grid without an adapter and tvImg
                // unchanged.
                String[] urls = repairBean.picUrl.split(",");
                if (urls != null && urls.length > 0) {
                    ArrayList<String> picList = new ArrayList<>();
                    for (String url: urls) {
                        picList.add(url);
                    }
                    adapter = new ReportImgAdapter(context, picList, R.layout.item_pic);
                    gvReportInfo.setAdapter(adapter);
                }
            } else {
                // With no picture string, the images label reads "无" and the grid stays empty.
                tvImg.setText("无");
            }

            // Statuses 0 and 2 only set the label; a value outside 0 to 3 leaves the status text
            // as the layout has it.
            switch (repairBean.status) {
                case 0:
                    tvStatus.setText("未处理");
                    break;
                case 1:
                    tvStatus.setText("已解决/待评价");
                    layoutResult.setVisibility(View.VISIBLE);
                    // The same text was already set above; what this case changes is the section's
                    // visibility.
                    tvResult.setText(TextUtils.isEmpty(repairBean.results) ? "无" : repairBean.results);
                    break;
                case 2:
                    tvStatus.setText("处理中");
                    break;
                case 3:
                    layoutResult.setVisibility(View.VISIBLE);
                    layoutComment.setVisibility(View.VISIBLE);
                    tvStatus.setText("已评价");
                    // 显示评分信息
                    rating1.setSelectedNumber(repairBean.feelScore);
                    rating2.setSelectedNumber(repairBean.relevantScore);
                    rating3.setSelectedNumber(repairBean.serveScore);
                    rating4.setSelectedNumber(repairBean.resultScore);
                    tvPl.setText(!TextUtils.isEmpty(repairBean.evaluation) ? repairBean.evaluation : "无");
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the title-bar back area is handled here, and it closes the screen.
            case R.id.layout_title_left:
                finish();
                break;
        }
    }

}
