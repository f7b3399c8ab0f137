/*
 * Binds family-member records into list rows showing the phone (passed through
 * PatternUtils.modifyPhone), a role label, the house address and a review status. When the
 * viewer's own identity string is "1", pending rows show approve and reject buttons and reviewed
 * rows show a delete button; any other viewer sees only the status. Approve and reject both go
 * through modifyFamily, which sends a SetFamilyReq and, on success, writes the new houseType into
 * the list item and refreshes so convert redraws the row. Delete opens a confirmation dialog whose
 * confirm passes the row position to the listener given at construction.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.MyApplication;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.FamilyBean;
import com.group.zhuhao.life.bean.request.SetFamilyReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.PatternUtils;
import com.group.zhuhao.life.view.AlertDialog;

import java.util.ArrayList;

public class FamilyAdapter extends CommonAdapter<FamilyBean> {
    //    申请添加事件监听
    private OnOptionSelectListener listener;
    /**
     * Viewer's identity as a string; only the exact value "1" turns on the review and delete
     * controls in convert, and a null value takes the read-only branch because equals is called on
     * the literal.
     */
    private String baseIdentity;

    /**
     * The listener may be null; showDialog checks for it before calling.
     */
    public FamilyAdapter(Context context, ArrayList<FamilyBean> datas, int layoutId, String baseIdentity, OnOptionSelectListener listener) {
        super(context, datas, layoutId);
        this.listener = listener;
        this.baseIdentity = baseIdentity;
    }

    @Override
    public void convert(final ViewHolder holder, final FamilyBean bean) {
        final TextView tv_del = holder.getView(R.id.tv_item_family_del);
        final TextView tv_pass = holder.getView(R.id.tv_item_family_pass);
        final TextView tv_unpass = holder.getView(R.id.tv_item_family_unpass);
        final TextView tv_status = holder.getView(R.id.tv_status);
        holder.setText(R.id.tv_item_family_phone, PatternUtils.modifyPhone(bean.phone));
        //        设置身份显示
        String identity = mContext.getString(R.string.identity);
        String role = "";
        // Codes 1 to 4 map to role labels. Any other code leaves role empty, so the role row shows
        // blank text.
        switch (bean.baseIdentity) {
            case 1:
                role = String.format(identity, "业主");
                break;
            case 2:
                role = String.format(identity, "家庭成员");
                break;
            case 3:
                role = String.format(identity, "租客");
                break;
            case 4:
                role = String.format(identity, "保姆");
                break;
        }
        // Example: viewer "1" and bean.houseType 2 shows the delete view and an "approved" status
        // in the main color, while houseType 3 shows delete and a "not approved" status in red.
        if ("1".equals(baseIdentity)) {
            // houseType 1 is the pending state: approve and reject are shown and the status text
            // is hidden.
            if (bean.houseType == 1) {
                tv_del.setVisibility(View.GONE);
                tv_pass.setVisibility(View.VISIBLE);
                tv_unpass.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.GONE);
            }
            if (bean.houseType == 2) {
                tv_del.setVisibility(View.VISIBLE);
                tv_pass.setVisibility(View.GONE);
                tv_unpass.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("审核通过");
                tv_status.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
            }
            if (bean.houseType == 3) {
                tv_del.setVisibility(View.VISIBLE);
                tv_pass.setVisibility(View.GONE);
                tv_unpass.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("审核未通过");
                tv_status.setTextColor(holder.getColorForRes(mContext, R.color.red));
            }
        } else {
            // Viewers other than "1" never get action views; only the status follows houseType.
            tv_del.setVisibility(View.GONE);
            tv_pass.setVisibility(View.GONE);
            tv_unpass.setVisibility(View.GONE);
            if (bean.houseType == 1) {
                tv_status.setVisibility(View.GONE);
            }
            if (bean.houseType == 2) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("审核通过");
                tv_status.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
            }
            if (bean.houseType == 3) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("审核未通过");
                tv_status.setTextColor(holder.getColorForRes(mContext, R.color.red));
            }
        }
        holder.setText(R.id.tv_item_family_role, role);
        String house = String.format(mContext.getString(R.string.house_info), bean.buildingNum, bean.unitNum, bean.houseNum);
        holder.setText(R.id.tv_item_family_home, house);
        // The position is captured once per bind and used by all three click handlers to index
        // mDatas.
        final int position = holder.getmPosition();
        holder.getView(R.id.tv_item_family_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(position);
            }
        });
        //        同意
        tv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2 marks the record approved, matching the status text convert shows for
                // houseType 2.
                modifyFamily(position, 2);
            }
        });
        tv_unpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 3 marks the record rejected, matching the red status convert shows for houseType
                // 3.
                modifyFamily(position, 3);
            }
        });
    }

    //    删除亲友事件
    private void showDialog(final int position) {
        // Confirm only reports the position to the listener; this adapter does not remove the item
        // itself.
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
        String dialogMsg = mContext.getString(R.string.del_family);
        FamilyBean familyBean = mDatas.get(position);
        // City, community name and building number are joined with no separator; together with
        // unit, house number, phone and role they fill the five placeholders of del_family in that
        // order.
        String house = familyBean.city + familyBean.communityName + familyBean.buildingNum;
        String unitNum = familyBean.unitNum;
        String num = familyBean.houseNum;
        String phone = PatternUtils.modifyPhone(familyBean.phone);
        String identity = "";
        // Same code-to-role mapping as convert but without the identity template; an unknown code
        // leaves the label empty.
        switch (familyBean.baseIdentity) {
            case 1:
                identity = "业主";
                break;
            case 2:
                identity = "家庭成员";
                break;
            case 3:
                identity = "租客";
                break;
            case 4:
                identity = "保姆";
                break;
        }

        String message = String.format(dialogMsg, house, unitNum, num, phone, identity);
        alertDialog.setMsg(message);
        alertDialog.show();
    }

    //    审核亲友
    private void modifyFamily(final int position, final int houseType) {
        SetFamilyReq req = new SetFamilyReq();
        // baseId comes from getCurrentUserId on the application; req.id names the family record being
        // reviewed.
        req.baseId = ((MyApplication) mContext.getApplicationContext()).getCurrentUserId();
        req.id = mDatas.get(position).id;
        req.houseType = houseType;
        // The local item's houseType changes only after the server answers, and
        // notifyDataSetChanged reruns convert so a pending row switches from buttons to a status
        // label.
        ObserverOnNextListener nextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                mDatas.get(position).houseType = houseType;
                notifyDataSetChanged();
            }

            @Override
            public void onNetError() {
                // On a network error only a failure log is written; the list keeps its old state.
                LogUtils.e("失败");
            }


        };
        // The request goes to ApiMethods.modifyFamily through a ProgressObserver built from the
        // context, the listener and a "review family member" label.
        ApiMethods.modifyFamily(new ProgressObserver(mContext, nextListener, "审核亲友"), req);
    }
}
