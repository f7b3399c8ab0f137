/*
 * Shows a house in a popup list as a single line built from building, unit and house numbers.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.UserHouse;

import java.util.ArrayList;

public class PopHomeAdapter extends CommonAdapter<UserHouse> {
    public PopHomeAdapter(Context context, ArrayList<UserHouse> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, UserHouse userHouse) {
        // Example: building 3, unit 2, house 101 gives "3幢2单元101" (building, unit, then house
        // number).
        holder.setText(R.id.tv_pop_home, userHouse.buildingNum + "幢" + userHouse.unitNum + "单元" + userHouse.houseNum);
    }
}
