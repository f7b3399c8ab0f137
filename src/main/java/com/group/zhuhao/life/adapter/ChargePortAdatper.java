/*
 * Single-choice list of charging ports. Each row shows the port number and a free or occupied
 * label taken from status. An unchecked port with status 0 gets the main color and the
 * visitor-check background; any other status gets yellow text and the charge-full background. A
 * checked port gets the charge-check background and bold main-color text. Only ports with status 0
 * respond to taps, which make that port the only checked one, redraw, and report the position to
 * the optional listener.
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
import com.group.zhuhao.life.bean.ChargePort;
import com.group.zhuhao.life.listener.OnOptionSelectListener;

import java.util.ArrayList;

//车位
public class ChargePortAdatper extends CommonAdapter<ChargePort> {



    private OnOptionSelectListener listener;

    private ArrayList<ChargePort> datas;


    public ChargePortAdatper(Context mContext, ArrayList<ChargePort> mDatas, int layoutId, OnOptionSelectListener listener) {
        super(mContext, mDatas, layoutId);
        this.datas = mDatas;
        this.listener = listener;

    }

    @Override
    public void convert(ViewHolder holder, final ChargePort chargePort) {

        TextView tvTittle = holder.getView(R.id.tv_item_title);
        TextView tvTubbish = holder.getView(R.id.tv_item_tubbish);
        LinearLayout layoutCharge = holder.getView(R.id.layout_item_charge);


        // isCheck is tested before status, so a checked port looks the same whatever its status.
        if (!chargePort.isCheck) {
            if(chargePort.status==0){//空闲
                layoutCharge.setBackgroundResource(R.drawable.bg_item_visitor_check);
                tvTittle.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tvTubbish.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tvTittle.setTypeface(Typeface.DEFAULT);
                tvTubbish.setTypeface(Typeface.DEFAULT);

            }else{//占用
                layoutCharge.setBackgroundResource(R.drawable.bg_item_charge_full);
                tvTittle.setTextColor(holder.getColorForRes(mContext, R.color.color_yelow));
                tvTubbish.setTextColor(holder.getColorForRes(mContext, R.color.color_yelow));
                tvTittle.setTypeface(Typeface.DEFAULT);
                tvTubbish.setTypeface(Typeface.DEFAULT);

            }


        } else {
            layoutCharge.setBackgroundResource(R.drawable.bg_item_charge_check);
            tvTittle.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
            tvTubbish.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
            tvTittle.setTypeface(Typeface.DEFAULT_BOLD);//字体粗体
            tvTubbish.setTypeface(Typeface.DEFAULT_BOLD);

        }

        tvTittle.setText(chargePort.number);
        // Any status other than 0, such as 1 or 2, is labelled (占用).
        tvTubbish.setText(chargePort.status==0?"(空闲)":"(占用)");


        //position
        final int position = holder.getmPosition();

        layoutCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Occupied ports ignore taps, so they cannot become checked through this listener.
                // A free port that is already checked is selected and reported again on a repeat
                // tap.
                if(chargePort.status==0){

                    setCheck(position);

                }

            }
        });
    }


    private void setCheck(int position) {


        // For ports that are free, occupied and free, tapping index 2 sets the flags to false,
        // false, true.
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                datas.get(i).isCheck = true;
            } else {
                datas.get(i).isCheck = false;
            }
        }
        notifyDataSetChanged();


        // The listener is optional, and when it is present it is called after the redraw.
        if (listener != null) {
            listener.onSelect(position);

        }


    }
}
