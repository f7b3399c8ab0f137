/*
 * Binds each LocationBean in the list to a row by showing only its name in the location-name text
 * view, through the convert callback that the CommonAdapter base calls for every item.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.LocationBean;

import java.util.ArrayList;

public class LocationAdapter extends CommonAdapter<LocationBean> {

    public LocationAdapter(Context context, ArrayList<LocationBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, LocationBean data) {
        holder.setText(R.id.tv_location_name, data.name);
    }
}
