package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.RecordBean;

import java.util.ArrayList;

/**
 * Visitor pass history: type, pass number and issue time of each pass.
 */
public class VisitorRecodeAdapter extends CommonAdapter<RecordBean> {

    // propertyVisitorType 1..6, in the order the visitor screen offers them.
    private static final String[] TYPES = {"中介看房", "搬家放行", "朋友来访", "装修放行", "家政服务", "送货上门"};

    public VisitorRecodeAdapter(Context context, ArrayList<RecordBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecordBean item) {
        int type = item.propertyVisitorType;
        holder.setText(R.id.tv_visitor_his_type, type >= 1 && type <= TYPES.length ? TYPES[type - 1] : "--");
        holder.setText(R.id.tv_visitor_his_num, item.serialNum);
        holder.setText(R.id.tv_visitor_his_time, item.createTime);
    }
}
