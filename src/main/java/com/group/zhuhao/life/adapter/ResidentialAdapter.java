/*
 * Binds residential community records to rows, filling four text views with the community name,
 * province, city and area.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.ResidentialBean;

import java.util.ArrayList;

public class ResidentialAdapter extends CommonAdapter<ResidentialBean> {

    public ResidentialAdapter(Context context, ArrayList<ResidentialBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ResidentialBean data) {
        holder.setText(R.id.tv_location_name, data.name);
        holder.setText(R.id.tv_location_pro, data.province);
        holder.setText(R.id.tv_location_city, data.city);
        // The area value goes into the view whose id ends in county.
        holder.setText(R.id.tv_location_county, data.area);
    }
}
