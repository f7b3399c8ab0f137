/*
 * Binds each garbage category to a row that shows its icon and name, with no click handling.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.Rubbish;

import java.util.ArrayList;

public class RubbishAdapter extends CommonAdapter<Rubbish> {


    public RubbishAdapter(Context context, ArrayList<Rubbish> datas, int layoutId) {
        super(context,datas,layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Rubbish item) {
        // picResId is a drawable resource id, not a path or URL.
        holder.setImageResId(R.id.iv_item_rubbish,item.picResId);
        holder.setText(R.id.tv_item_tubbish,item.name);
    }
}
