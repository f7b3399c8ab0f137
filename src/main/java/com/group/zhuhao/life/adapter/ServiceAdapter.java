/*
 * Binds each service entry to a cell that shows its icon resource and name. There is no click
 * handling here.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.ServiceBean;

import java.util.ArrayList;

public class ServiceAdapter extends CommonAdapter<ServiceBean> {

    private ArrayList<ServiceBean> datas;

    private Context context;

    public ServiceAdapter(Context context, ArrayList<ServiceBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
        this.datas = datas;

    }

    @Override
    public void convert(ViewHolder holder, ServiceBean item) {
        // picResId is a drawable resource id, passed straight to the ViewHolder.
        holder.setImageResId(R.id.iv_item_service, item.picResId);
        holder.setText(R.id.tv_item_service, item.name);
    }
}
