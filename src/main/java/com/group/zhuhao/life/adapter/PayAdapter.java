/*
 * Fills one payment-option row with the item's label text and its drawable resource id as the
 * icon.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.PayBean;

import java.util.ArrayList;

public class PayAdapter extends CommonAdapter<PayBean> {
    public PayAdapter(Context context, ArrayList<PayBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PayBean payBean) {
        holder.setText(R.id.tv_pay, payBean.lable);
        holder.setImageResId(R.id.iv_item_pay, payBean.picResId);
    }
}
