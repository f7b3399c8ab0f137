/*
 * Single-choice list that shows CityBean names as phone numbers. The selected row gets the title
 * text color and a filled dot, and the others get the content color and an empty dot. Tapping a
 * row's layout marks only that position as selected and redraws the list. Selection is held in the
 * isSelect flags of the list passed in, which is the same list the base adapter draws.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.CityBean;

import java.util.ArrayList;

public class BindPhoneAdapter extends CommonAdapter<CityBean>{


    private Context context;
    private ArrayList<CityBean> myData;


    public BindPhoneAdapter(Context mContext, ArrayList<CityBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.context=mContext;
        this.myData=mDatas;


    }

    @Override
    public void convert(ViewHolder holder, CityBean cityBean) {

        TextView tvPhone = holder.getView(R.id.tv_phone); //手机号
        ImageView ivPhone = holder.getView(R.id.iv_phone);


        if(cityBean.isSelect){
            tvPhone.setTextColor(holder.getColorForRes(context,R.color.text_title));
            ivPhone.setBackgroundResource(R.drawable.bg_phone_dot_done);

        }else{
            tvPhone.setTextColor(holder.getColorForRes(context,R.color.text_content));
            ivPhone.setBackgroundResource(R.drawable.bg_phone_dot_none);
        }


        tvPhone.setText(cityBean.name);


        //position
        final int position = holder.getmPosition();

        holder.getView(R.id.layout_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus(position);

            }
        });



    }


    //单选
    private void changeStatus(int position){

        // Every other flag is cleared. Tapping position 2 in a four-item list leaves only item 2
        // set.
        for (int i = 0; i < myData.size(); i++) {
            if(i==position){
                myData.get(i).isSelect=true;
            }else{
                myData.get(i).isSelect=false;
            }
        }

        notifyDataSetChanged();

    }
}
