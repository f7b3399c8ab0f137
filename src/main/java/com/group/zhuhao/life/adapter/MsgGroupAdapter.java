/*
 * Binds one message-group row: the group name always, and the unread badge only when num is above
 * zero, so zero or a negative count hides it.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.MsgGroupBean;

import java.util.ArrayList;

/**
 * 消息分组：分组名 (dictValue) 和未读数 (num，为 0 时隐藏)。
 */
public class MsgGroupAdapter extends CommonAdapter<MsgGroupBean> {

    public MsgGroupAdapter(Context context, ArrayList<MsgGroupBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MsgGroupBean group) {
        holder.setText(R.id.tv_item_group_name, group.dictValue);
        TextView tvNum = holder.getView(R.id.tv_item_group_num);
        // Both branches set visibility because a reused row may still show the badge of a previous
        // group.
        if (group.num > 0) {
            tvNum.setVisibility(View.VISIBLE);
            // Appending "" turns the count into text; the bare int would call the resource-id
            // overload of setText.
            tvNum.setText(group.num + "");
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }
}
