/*
 * Shows one bill row: year with a year suffix, paid amount prefixed with the yuan sign, and a
 * status label from the numeric status.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.BillBean;

import java.util.ArrayList;

public class PayInfoAdapter extends CommonAdapter<BillBean> {
    public PayInfoAdapter(Context context, ArrayList<BillBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, BillBean billBean) {
        holder.setText(R.id.tv_time, billBean.year + "年");
        holder.setText(R.id.tv_item_money, "￥" + billBean.paidInMoney);
        // 0 and 1 both read "unpaid", 2 "paid", 3 "payment failed"; other values leave the status
        // text as this method found it.
        switch (billBean.status) {
            case 0:
            case 1:
                holder.setText(R.id.tv_item_status, "未缴");
                break;
            case 2:
                holder.setText(R.id.tv_item_status, "已缴");
                break;
            case 3:
                holder.setText(R.id.tv_item_status, "缴费失败");
                break;
        }
    }
}
