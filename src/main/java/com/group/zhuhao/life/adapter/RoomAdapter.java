/*
 * Shows the user's rooms as unit/house labels, with exactly one room checked after a tap. convert
 * styles each label from isCheck and wires a tap to setCheck. setCheck rewrites the flags across
 * the list, redraws, and then reports the position to the listener given at construction.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.RoomBean;
import com.group.zhuhao.life.listener.OnOptionSelectListener;

import java.util.ArrayList;

public class RoomAdapter extends CommonAdapter<RoomBean> {

    private OnOptionSelectListener listener;

    private ArrayList<RoomBean> datas;

    private Context context;

    public RoomAdapter(Context context, ArrayList<RoomBean> datas, int layoutId, OnOptionSelectListener listener) {
        super(context, datas, layoutId);
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, RoomBean item) {

        TextView tv = holder.getView(R.id.tv_item_visitor);

        // Both branches set background, colour and typeface, so a recycled view does not keep the
        // previous room's style.
        if (!item.isCheck) {
            tv.setBackgroundResource(R.drawable.bg_item_visitor_no);
            tv.setTextColor(holder.getColorForRes(context, R.color.text_lable));
            tv.setTypeface(Typeface.DEFAULT);
        } else {
            tv.setBackgroundResource(R.drawable.bg_item_visitor_check);
            tv.setTextColor(holder.getColorForRes(context, R.color.color_main));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // The label joins unitNum, the fixed text "单元/" and houseNum. For example, unitNum 2 and
        // houseNum 301 give "2单元/301".
        tv.setText(item.unitNum+"单元/"+item.houseNum);

        final int position = holder.getmPosition();
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCheck(position);
            }
        });
    }


    /**
     * Clears every flag except the one at position, redraws, and only then notifies. Because of
     * this order, the listener already sees the new isCheck values in the list.
     */
    private void setCheck(int position) {
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                datas.get(i).isCheck = true;
            } else {
                datas.get(i).isCheck = false;
            }
        }
        notifyDataSetChanged();
        // The listener is optional, and a null one is skipped.
        if (listener != null) {
            listener.onSelect(position);
        }
    }
}
