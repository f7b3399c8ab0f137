/*
 * Binds the user's houses into rows with community name, formatted house number, role and review
 * status. Only owner rows (baseIdentity 1) show the delete view. Tapping delete opens a
 * confirmation dialog naming the community, and confirm hands the row position to the listener,
 * which is left to do the removal.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.view.AlertDialog;

import java.util.ArrayList;

public class HomeAdapter extends CommonAdapter<UserHouse> {
    private OnOptionSelectListener listener;

    public HomeAdapter(Context context, ArrayList<UserHouse> datas, int layoutId, OnOptionSelectListener listener) {
        super(context, datas, layoutId);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, UserHouse userHouse) {
        holder.setText(R.id.tv_item_home_name, userHouse.communityName);
        // The house_info template is filled with building, unit and house numbers in that order,
        // as in FamilyAdapter.
        String houseNum = String.format(mContext.getString(R.string.house_info), userHouse.buildingNum, userHouse.unitNum, userHouse.houseNum);
        holder.setText(R.id.tv_item_home_num, houseNum);
        TextView tv_del = holder.getView(R.id.tv_item_home_del);
        // Example: baseIdentity 1 gives "identity: owner" with delete visible; 2 and 3 give family
        // member and tenant with delete hidden.
        if (userHouse.baseIdentity == 1) {
            holder.setText(R.id.tv_item_home_role, "身份：业主");
            tv_del.setVisibility(View.VISIBLE);
        } else if (userHouse.baseIdentity == 2) {
            holder.setText(R.id.tv_item_home_role, "身份：家庭成员");
            tv_del.setVisibility(View.GONE);
        } else if (userHouse.baseIdentity == 3) {
            holder.setText(R.id.tv_item_home_role, "身份：租客");
            tv_del.setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_item_home_role, "身份：保姆");
            tv_del.setVisibility(View.GONE);
        }
        final int position = holder.getmPosition();
//        删除
        holder.getView(R.id.tv_item_home_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(position);
            }
        });
        TextView tv_status = holder.getView(R.id.tv_item_home_status);
        // Pending (1) and approved (2) share the main color and rejected (3) is red; other values
        // leave the status view's text and color as this method found them.
        switch (userHouse.houseType) {
            case 1:
                tv_status.setText("待审核");
                tv_status.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                break;
            case 2:
                tv_status.setText("审核通过");
                tv_status.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                break;
            case 3:
                tv_status.setText("审核未通过");
                tv_status.setTextColor(holder.getColorForRes(mContext, R.color.red));
                break;
        }
    }

    //    删除房屋事件
    private void showDialog(final int position) {
        // With a null listener the confirm button does nothing beyond closing the dialog's flow.
        AlertDialog alertDialog = new AlertDialog(mContext, new DialogBtnClickListener() {
            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onSelect(position);
                }
            }
        });
        alertDialog.setCancleText(mContext.getString(R.string.cancel));
        alertDialog.setConfirmText(mContext.getString(R.string.confirm));
        String dialogMsg = mContext.getString(R.string.del_house);
        String house = mDatas.get(position).communityName;
        // del_house has a single placeholder, filled with the community name.
        String message = String.format(dialogMsg, house);
        alertDialog.setMsg(message);
        alertDialog.show();
    }

}
