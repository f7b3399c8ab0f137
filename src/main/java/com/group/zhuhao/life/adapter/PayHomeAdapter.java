/*
 * Shows one year group of home payment items: the year title plus a nested MyListView driven by
 * its own PayHomeItemAdapter.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.PayPropBean;
import com.group.zhuhao.life.view.MyListView;

import java.util.ArrayList;

public class PayHomeAdapter extends CommonAdapter<PayPropBean> {
    private Context context;
    public PayHomeAdapter(Context context, ArrayList<PayPropBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, PayPropBean payPropBean) {
        holder.setText(R.id.tv_item_year, payPropBean.year);
        // A new inner adapter over payPropBean.item is made on every bind, so the nested list
        // always reflects the bound year's items.
        PayHomeItemAdapter propItemAdapter = new PayHomeItemAdapter(context, payPropBean.item, R.layout.item_pay_home_item);
        MyListView listView = holder.getView(R.id.lv_item_item_home);
        listView.setAdapter(propItemAdapter);
    }
}
