/*
 * Binds property audit records to rows: the community name, an address built from building, unit
 * and house numbers with their Chinese suffixes, and a status label chosen from the integer
 * auditStatus.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.HouseAuditBean;

import java.util.ArrayList;

public class PrepertyAdapter extends CommonAdapter<HouseAuditBean> {

    public PrepertyAdapter(Context context, ArrayList<HouseAuditBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, HouseAuditBean data) {
        // A null item sets nothing, so the row keeps whatever its views already held.
        if (data != null) {
            holder.setText(R.id.tv_property_name, data.communityName);
            holder.setText(R.id.tv_property_no, data.buildingNUm + "幢" + data.unit_num + "单元" + data.house_num);
            // 1 is pending, 2 approved and 3 rejected; any other value leaves the status text as
            // it was.
            switch (data.auditStatus) {
                case 1:
                    holder.setText(R.id.tv_property_status, "待审核");
                    break;
                case 2:
                    holder.setText(R.id.tv_property_status, "审核通过");
                    break;
                case 3:
                    holder.setText(R.id.tv_property_status, "审核未通过");
                    break;
                default:
                    break;
            }
        }
    }
}
