/*
 * Binds each points record to a row that shows the awarded amount, the record's name and its time.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.PointBean;

import java.util.ArrayList;

public class ScoreAdapter extends CommonAdapter<PointBean> {
    public ScoreAdapter(Context context, ArrayList<PointBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, PointBean item) {
        // The "+" sign is always added in front of the amount. For example, integralNum 5 shows
        // "+5".
        holder.setText(R.id.tv_item_score, "+" + item.integralNum);
        holder.setText(R.id.iv_item_score_title, item.name);
        holder.setText(R.id.iv_item_score_time, item.operatingTime);
    }
}
