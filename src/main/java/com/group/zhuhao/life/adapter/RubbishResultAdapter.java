/*
 * Shows garbage search results, each with its name plus a category label, colour and icon chosen
 * from the result's type.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.RubbishResult;

import java.util.ArrayList;

public class RubbishResultAdapter extends CommonAdapter<RubbishResult> {

    private Context context;

    public RubbishResultAdapter(Context context, ArrayList<RubbishResult> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, RubbishResult item) {
        holder.setText(R.id.tv_rubbish_name, item.name);

        TextView tvType = holder.getView(R.id.tv_rubbish_type);
        ImageView ivType = holder.getView(R.id.iv_rubbish_type);

        // Types 1, 2 and 3 map to their own label, colour and icon. Every other value, including 0
        // and negatives, falls into the default category, so each row always gets a label.
        switch (item.type) {
            case 1:
                // The labels are fixed Chinese text written in the code, not string resources.
                tvType.setText("可回收物");
                tvType.setTextColor(holder.getColorForRes(context, R.color.rubish_type1));
                ivType.setImageResource(R.mipmap.home_icon_recyclable);
                break;
            case 2:
                tvType.setText("有害垃圾");
                tvType.setTextColor(holder.getColorForRes(context, R.color.rubish_type2));
                ivType.setImageResource(R.mipmap.home_icon_harmful);
                break;
            case 3:
                tvType.setText("厨余垃圾");
                tvType.setTextColor(holder.getColorForRes(context, R.color.rubish_type3));
                ivType.setImageResource(R.mipmap.home_icon_kitchenl);
                break;
            // This catch-all branch covers type 4 and any other value not listed above.
            default:
                tvType.setText("其他垃圾");
                tvType.setTextColor(holder.getColorForRes(context, R.color.rubish_type4));
                ivType.setImageResource(R.mipmap.home_icon_other);
                break;
        }
    }
}
