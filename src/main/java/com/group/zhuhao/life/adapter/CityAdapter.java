/*
 * Single-choice list of CommunityCity entries showing cityName. The selected city gets the main
 * color, the select background and bold text, and the rest get the label color and the normal
 * background. Tapping a city sets isSelect only at that position in the shared list, redraws, and
 * passes the position to the optional OnOptionSelectListener.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.CommunityCity;
import com.group.zhuhao.life.listener.OnOptionSelectListener;

import java.util.ArrayList;

public class CityAdapter extends CommonAdapter<CommunityCity> {




    private Context context;
    private OnOptionSelectListener listener;
    /**
     * This is the same list instance given to the base adapter, so the flags changed here are what
     * the redraw shows.
     */
    private ArrayList<CommunityCity> myData;



    public CityAdapter(Context mContext, ArrayList<CommunityCity> mDatas, int layoutId, OnOptionSelectListener listener) {
        super(mContext, mDatas, layoutId);
        this.context=mContext;
        this.myData=mDatas;
        this.listener=listener;


    }

    @Override
    public void convert(ViewHolder holder, CommunityCity cityBean) {


        TextView tvCity = holder.getView(R.id.tv_item_city); //城市


        if(cityBean.isSelect){

            tvCity.setTextColor(holder.getColorForRes(context, R.color.color_main));
            tvCity.setBackgroundResource(R.drawable.bg_city_select);
            tvCity.setTypeface(Typeface.DEFAULT_BOLD);//字体粗体

        }else{
            tvCity.setTextColor(holder.getColorForRes(context, R.color.text_lable));
            tvCity.setBackgroundResource(R.drawable.bg_city_normal);
            tvCity.setTypeface(Typeface.DEFAULT);


        }


        tvCity.setText(cityBean.cityName);



        //position
        final int position = holder.getmPosition();
        // Tapping the city that is already selected still fires the callback with the same
        // position.
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus(position);

            }
        });

    }


    //单选
    private void changeStatus(int position){

        // For a tap on position 0 of three cities, the flags end as true, false, false.
        for (int i = 0; i < myData.size(); i++) {
            if(i==position){
                myData.get(i).isSelect=true;
            }else{
                myData.get(i).isSelect=false;
            }
        }

        // Redrawing before the callback lets the listener read the updated flags from myData.
        notifyDataSetChanged();




        if (listener != null) {
            listener.onSelect(position);

        }


    }



}
