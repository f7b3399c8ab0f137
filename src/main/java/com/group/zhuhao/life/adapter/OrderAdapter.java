package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.OrderBean;

import java.util.ArrayList;

/**
 * Binds OrderBean items into rows of the layout passed to the constructor.
 */
public class OrderAdapter extends CommonAdapter<OrderBean> {
    public OrderAdapter(Context context, ArrayList<OrderBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, OrderBean orderBean) {

    }
}
