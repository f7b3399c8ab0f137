/*
 * Lists repair service types as tappable labels, with at most one selected at a time. convert
 * styles each label from its isSelect flag and wires a tap to changeStatus. changeStatus rewrites
 * the flags across the list given to the constructor and redraws. The selection is kept only in
 * the beans' isSelect flags.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.RepairService;

import java.util.ArrayList;

public class ReportTypeAdapter extends CommonAdapter<RepairService> {

    /**
     * Holds the list object given to the constructor. changeStatus writes the selection flags into
     * it.
     */
    private ArrayList<RepairService> myData;

    private Context context;

    public ReportTypeAdapter(Context context, ArrayList<RepairService> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
        this.myData = datas;
    }


    @Override
    public void convert(ViewHolder holder, RepairService item) {

        TextView tv = holder.getView(R.id.tv_item_city);
        // Both branches set colour, background and typeface, so a recycled label never keeps the
        // previous item's style.
        if (item.isSelect) {
            tv.setTextColor(holder.getColorForRes(context, R.color.color_main));
            tv.setBackgroundResource(R.drawable.bg_city_select);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv.setTextColor(holder.getColorForRes(context, R.color.text_lable));
            tv.setBackgroundResource(R.drawable.bg_city_normal);
            tv.setTypeface(Typeface.DEFAULT);
        }
        tv.setText(item.dictValue);
        // The position is captured when the row is bound, and changeStatus uses it as the index to
        // select.
        final int position = holder.getmPosition();
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeStatus(position);
            }
        });
    }

    /**
     * Makes the item at position the only selected one, then redraws. No one is notified. An index
     * outside the list clears every selection.
     */
    private void changeStatus(int position) {
        for (int i = 0; i < myData.size(); i++) {
            if (i == position) {
                myData.get(i).isSelect = true;
            } else {
                myData.get(i).isSelect = false;
            }
        }
        // The redraw runs convert again for the visible rows, so the previously selected label
        // goes back to normal style.
        notifyDataSetChanged();
    }
}
