/*
 * Binds each BillBean to a row. The row shows the year with 年 appended, and the payable amount
 * after a full-width yen sign, so 120 reads ￥120.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.BillBean;

import java.util.ArrayList;

public class BillAdapter extends CommonAdapter<BillBean>{


    public BillAdapter(Context mContext, ArrayList<BillBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, BillBean billBean) {
        holder.setText(R.id.tv_item_month,billBean.year+"年");
        holder.setText(R.id.tv_item_money,"\uffe5"+billBean.payableMoney);
    }
}
