/*
 * Binds household member records to rows, showing name, phone, a role label and an audit status.
 * When identityProperties is "1", delete, approve and reject buttons are also shown, and their
 * clicks go to an OnDelListener along with the row position. For any other identityProperties
 * value, all three buttons are hidden and only the status text is set. Approve and reject pass the
 * codes "2" and "3", the same codes convert reads from auditStatus to pick the status label.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.view.View;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.MemberBean;
import com.group.zhuhao.life.listener.OnDelListener;

import java.util.ArrayList;

public class MemberAdapter extends CommonAdapter<MemberBean> {
    /**
     * Only the value "1" exposes the management buttons in convert; null or any other value hides
     * them.
     */
    private String identityProperties;
    /**
     * Applies to the whole adapter: 1 labels every row as family member, and any other value
     * labels every row as tenant.
     */
    public int type;

    public MemberAdapter(Context context, ArrayList<MemberBean> mDatas, int layoutId, int type, String identityProperties, OnDelListener listener) {
        super(context, mDatas, layoutId);
        this.type = type;
        this.listener = listener;
        this.identityProperties = identityProperties;
    }

    @Override
    public void convert(ViewHolder holder, MemberBean data) {
        holder.setText(R.id.tv_member_xqname, data.realName);
        holder.setText(R.id.tv_member_xqdesc, data.phone);
        holder.setText(R.id.tv_member_uname, type == 1 ? "家庭成员" : "租客");
        // Captured at bind time so that each click handler reports the row it was bound for.
        int position = holder.getmPosition();
        if ("1".equals(identityProperties)) {
            holder.getView(R.id.tv_member_del).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_member_pass).setVisibility(View.VISIBLE);
            // All three buttons start visible, so an auditStatus outside "1" to "3" leaves every
            // button shown and the status text untouched.
            holder.getView(R.id.tv_member_return).setVisibility(View.VISIBLE);

            // Pending rows ("1") can be approved or rejected but not deleted. Approved rows ("2")
            // can only be deleted, and rejected rows ("3") show no buttons.
            if ("1".equals(data.auditStatus)) {
                holder.setText(R.id.tv_member_status, "待审核");
                holder.getView(R.id.tv_member_del).setVisibility(View.GONE);
                holder.getView(R.id.tv_member_pass).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_member_return).setVisibility(View.VISIBLE);
            } else if ("2".equals(data.auditStatus)) {
                holder.getView(R.id.tv_member_del).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_member_pass).setVisibility(View.GONE);
                holder.getView(R.id.tv_member_return).setVisibility(View.GONE);
                holder.setText(R.id.tv_member_status, "审核通过");
            } else if ("3".equals(data.auditStatus)) {
                holder.getView(R.id.tv_member_del).setVisibility(View.GONE);
                holder.getView(R.id.tv_member_pass).setVisibility(View.GONE);
                holder.getView(R.id.tv_member_return).setVisibility(View.GONE);
                holder.setText(R.id.tv_member_status, "审核未通过");
            }

            holder.getView(R.id.tv_member_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener assigned after
                    // binding is used, and a null one makes the click do nothing.
                    if (listener != null) {
                        listener.doDel(position);
                    }
                }
            });

            holder.getView(R.id.tv_member_pass).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.doExamine(position, "2");
                    }
                }
            });
            holder.getView(R.id.tv_member_return).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.doExamine(position, "3");
                    }
                }
            });
        } else {
            holder.getView(R.id.tv_member_del).setVisibility(View.GONE);
            holder.getView(R.id.tv_member_pass).setVisibility(View.GONE);
            holder.getView(R.id.tv_member_return).setVisibility(View.GONE);
            if ("1".equals(data.auditStatus)) {
                holder.setText(R.id.tv_member_status, "待审核");
            } else if ("2".equals(data.auditStatus)) {
                holder.setText(R.id.tv_member_status, "审核通过");
            } else if ("3".equals(data.auditStatus)) {
                holder.setText(R.id.tv_member_status, "审核未通过");
            }
        }
    }

    /**
     * Set by the constructor and public, so callers can replace it afterwards.
     */
    public OnDelListener listener;
}
