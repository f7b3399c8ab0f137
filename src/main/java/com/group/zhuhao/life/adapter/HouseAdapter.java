package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.UserHouse;

import java.util.ArrayList;

public class HouseAdapter extends CommonAdapter<UserHouse> {

    public HouseAdapter(Context context, ArrayList<UserHouse> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, UserHouse userHouse) {
        // Building number plus the building suffix, unit number plus the unit suffix, then house
        // number.
        holder.setText(R.id.tv_house_name, userHouse.buildingNum + "幢" + userHouse.unitNum + "单元" + userHouse.houseNum);
    }
}
