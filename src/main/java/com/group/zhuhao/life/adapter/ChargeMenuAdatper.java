/*
 * Single-choice menu of top-up options. Each row shows the money text and the content text inside
 * one layout. Both texts and the row background switch together between the plain style and the
 * checked style, which uses the main color, bold text and the charge-check background, according
 * to isCheck. Tapping a row's layout always makes that position the only checked one, redraws, and
 * reports it to the optional listener, even when it was already checked.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.ChargeMenu;
import com.group.zhuhao.life.listener.OnOptionSelectListener;

import java.util.ArrayList;

//充值菜单
public class ChargeMenuAdatper extends CommonAdapter<ChargeMenu>{


    private OnOptionSelectListener listener;
    private ArrayList<ChargeMenu> datas;


    public ChargeMenuAdatper(Context mContext, ArrayList<ChargeMenu> mDatas, int layoutId, OnOptionSelectListener listener) {
        super(mContext, mDatas, layoutId);
        this.datas=mDatas;
        this.listener=listener;
    }

    @Override
    public void convert(ViewHolder holder, ChargeMenu chargeMenu) {


        // Both text views get the same styling in each branch, so any new text field needs that
        // same handling to match the row.
        TextView tvTittle = holder.getView(R.id.tv_item_title);
        TextView tvTubbish = holder.getView(R.id.tv_item_tubbish);
        LinearLayout layoutCharge = holder.getView(R.id.layout_item_charge);

        if (!chargeMenu.isCheck) {
            layoutCharge.setBackgroundResource(R.drawable.bg_item_visitor_no);
            tvTittle.setTextColor(holder.getColorForRes(mContext, R.color.text_lable));
            tvTubbish.setTextColor(holder.getColorForRes(mContext, R.color.text_lable));
            tvTittle.setTypeface(Typeface.DEFAULT);
            tvTubbish.setTypeface(Typeface.DEFAULT);

        } else {
            layoutCharge.setBackgroundResource(R.drawable.bg_item_charge_check);
            tvTittle.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
            tvTubbish.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
            tvTittle.setTypeface(Typeface.DEFAULT_BOLD);//字体粗体
            tvTubbish.setTypeface(Typeface.DEFAULT_BOLD);

        }

        tvTittle.setText(chargeMenu.money);
        tvTubbish.setText(chargeMenu.content);


        //position
        final int position = holder.getmPosition();

        layoutCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setCheck(position);

            }
        });


    }

    private void setCheck(int position) {


        // Every item's flag is rewritten, not just the old and new ones, so only the tapped item
        // stays checked even if several were flagged before.
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                datas.get(i).isCheck = true;
            } else {
                datas.get(i).isCheck = false;
            }
        }
        notifyDataSetChanged();


        // Called after the redraw, with the flags already updated.
        if (listener != null) {
            listener.onSelect(position);

        }


    }

}
