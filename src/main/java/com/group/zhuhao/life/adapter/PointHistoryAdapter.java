/*
 * Binds point-history records to rows, showing the source name, the time and the earned amount,
 * and choosing a title label from the numeric fromType.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.PointHistory;

import java.util.ArrayList;

public class PointHistoryAdapter extends CommonAdapter<PointHistory> {

    public PointHistoryAdapter(Context context, ArrayList<PointHistory> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PointHistory data) {
        holder.setText(R.id.tv_item_history_content, data.fromName);
        holder.setText(R.id.tv_item_history_time, data.createTime);
        // Always prefixed with a plus sign, so an integralNum of 5 shows as "+5".
        holder.setText(R.id.tv_item_history_point, "+" + data.integralNum);

        // Only 1 (first activation) and 4 (app door opening) have labels; every other fromType
        // shows "--".
        switch (data.fromType) {
            case 1:
                holder.setText(R.id.tv_item_history_title, "首次激活");
                break;
            case 4:
                holder.setText(R.id.tv_item_history_title, "APP开门");
                break;
            default:
                holder.setText(R.id.tv_item_history_title, "--");
                break;
        }
    }
}
