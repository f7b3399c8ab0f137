/*
 * Single-choice set of building numbers, each shown with 幢 appended. A number whose isCheck flag
 * is set uses the check background, the main color and bold text. A tap rewrites isCheck across
 * the shared list so only the tapped item is set, redraws, then passes the position to the
 * optional OnOptionSelectListener. Tapping the item that is already checked reports it again.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.BuildingBean;
import com.group.zhuhao.life.listener.OnOptionSelectListener;

import java.util.ArrayList;

//楼号
public class BuildingAdapter extends CommonAdapter<BuildingBean> {

    private Context context;
    private OnOptionSelectListener listener;
    private ArrayList<BuildingBean> datas;


    public BuildingAdapter(Context mContext, ArrayList<BuildingBean> mDatas, int layoutId, OnOptionSelectListener listener) {
        super(mContext, mDatas, layoutId);
        this.context = mContext;
        this.datas = mDatas;
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, BuildingBean buildingBean) {

        TextView tvNum = holder.getView(R.id.tv_item_visitor);

        if (!buildingBean.isCheck) {
            tvNum.setBackgroundResource(R.drawable.bg_item_visitor_no);
            tvNum.setTextColor(holder.getColorForRes(context, R.color.text_lable));
            tvNum.setTypeface(Typeface.DEFAULT);
        } else {
            tvNum.setBackgroundResource(R.drawable.bg_item_visitor_check);
            tvNum.setTextColor(holder.getColorForRes(context, R.color.color_main));
            tvNum.setTypeface(Typeface.DEFAULT_BOLD);//字体粗体

        }
        tvNum.setText(buildingBean.buildingNum+"幢");


        //position
        final int position = holder.getmPosition();

        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheck(position);

            }
        });
    }


    private void setCheck(int position) {


        // For a tap on position 1 of three buildings, the flags end as false, true, false.
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                datas.get(i).isCheck = true;
            } else {
                datas.get(i).isCheck = false;
            }
        }
        // The redraw comes before the callback, so the listener already sees the updated flags.
        notifyDataSetChanged();


        // The listener may be null, and selection still works without a callback.
        if (listener != null) {
            listener.onSelect(position);

        }


    }
}
