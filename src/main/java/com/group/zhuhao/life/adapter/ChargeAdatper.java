/*
 * Single-choice list of ChargeBean options shown by name. The checked option uses the charge-check
 * background, the main color and bold text. Tapping an unchecked item makes it the only checked
 * one in the shared list, redraws, and reports the position to the listener if one was given.
 * Tapping the item that is already checked does nothing, so the same choice is never reported
 * twice in a row.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.ChargeBean;
import com.group.zhuhao.life.listener.OnOptionSelectListener;

import java.util.ArrayList;

//车位
public class ChargeAdatper extends CommonAdapter<ChargeBean> {



    private OnOptionSelectListener listener;

    private ArrayList<ChargeBean> datas;


    public ChargeAdatper(Context mContext, ArrayList<ChargeBean> mDatas, int layoutId, OnOptionSelectListener listener) {
        super(mContext, mDatas, layoutId);
        this.datas = mDatas;
        this.listener = listener;

    }

    @Override
    public void convert(ViewHolder holder, final ChargeBean chargeBean) {

        TextView tvNum = holder.getView(R.id.tv_item_visitor);

        if (!chargeBean.isCheck) {
            tvNum.setBackgroundResource(R.drawable.bg_item_visitor_no);
            tvNum.setTextColor(holder.getColorForRes(mContext, R.color.text_lable));
            tvNum.setTypeface(Typeface.DEFAULT);
        } else {
            tvNum.setBackgroundResource(R.drawable.bg_item_charge_check);
            tvNum.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
            tvNum.setTypeface(Typeface.DEFAULT_BOLD);//字体粗体

        }
        tvNum.setText(chargeBean.name);


        //position
        final int position = holder.getmPosition();

        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!chargeBean.isCheck){
                    setCheck(position);
                }

            }
        });
    }


    private void setCheck(int position) {


        // For a tap on index 0 of three options, the flags become true, false, false.
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                datas.get(i).isCheck = true;
            } else {
                datas.get(i).isCheck = false;
            }
        }
        notifyDataSetChanged();


        // Runs after notifyDataSetChanged, so the callback sees the updated flags.
        if (listener != null) {
            listener.onSelect(position);

        }


    }
}
