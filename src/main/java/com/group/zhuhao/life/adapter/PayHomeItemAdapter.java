/*
 * Fills one nested row of the home payment list with month, amount and status text taken straight
 * from the item.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.PayPropItemBean;

import java.util.ArrayList;

public class PayHomeItemAdapter extends CommonAdapter<PayPropItemBean> {
    public PayHomeItemAdapter(Context context, ArrayList<PayPropItemBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PayPropItemBean propItemBean) {
        holder.setText(R.id.tv_item_month, propItemBean.month);
        holder.setText(R.id.tv_item_money, propItemBean.money);
        holder.setText(R.id.tv_item_status, propItemBean.status);
    }
}
