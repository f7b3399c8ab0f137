/*
 * Draws a left-hand column of categories in which one row is checked at a time. The checked row
 * shows its indicator, bold color_main text and a white background. The other rows hide the
 * indicator and use text_lable text on the bg_app background. A tap on the row container calls
 * setCheck, which rewrites isCheck across the list given to the constructor and redraws.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.ServiceLeft;

import java.util.ArrayList;

public class ServiceLeftAdapter extends CommonAdapter<ServiceLeft> {


    /**
     * The list object given to the constructor. setCheck writes the check flags into it.
     */
    private ArrayList<ServiceLeft> datas;

    private Context context;

    public ServiceLeftAdapter(Context context, ArrayList<ServiceLeft> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public void convert(ViewHolder holder, ServiceLeft item) {
        TextView tv = holder.getView(R.id.tv_item_service_left);
        tv.setText(item.name);
        // Both branches set the indicator, text colour, typeface and background, so a recycled row
        // never keeps the look of the row it showed before.
        if (item.isCheck) {
            holder.getView(R.id.iv_item_service_left).setVisibility(View.VISIBLE);
            tv.setTextColor(holder.getColorForRes(context, R.color.color_main));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            holder.getView(R.id.layout_item_service_left).setBackgroundColor(holder.getColorForRes(context, R.color.white));
        } else {
            // INVISIBLE keeps the indicator's space in the layout.
            holder.getView(R.id.iv_item_service_left).setVisibility(View.INVISIBLE);
            tv.setTextColor(holder.getColorForRes(context, R.color.text_lable));
            holder.getView(R.id.layout_item_service_left).setBackgroundColor(holder.getColorForRes(context, R.color.bg_app));
            tv.setTypeface(Typeface.DEFAULT);
        }

        // The position is captured at bind time. setCheck uses it as the one index to mark as
        // checked.
        final int position = holder.getmPosition();
        holder.getView(R.id.layout_item_service_left).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setCheck(position);
                    }
                }
        );
    }

    /**
     * Makes the row at position the only checked one and redraws. Nothing outside the adapter is
     * told of the change.
     */
    private void setCheck(int position) {
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                datas.get(i).isCheck = true;
            } else {
                datas.get(i).isCheck = false;
            }
        }
        // The redraw runs convert again for the visible rows, so the previously checked row loses
        // its highlight.
        notifyDataSetChanged();
    }
}
