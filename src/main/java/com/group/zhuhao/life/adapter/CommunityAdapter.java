/*
 * Shows each Community row with only its communityName in the result text view. The adapter has no
 * fields of its own and sets no click handlers.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.Community;

import java.util.ArrayList;

//入驻小区
public class CommunityAdapter extends CommonAdapter<Community> {


    public CommunityAdapter(Context mContext, ArrayList<Community> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Community community) {

        holder.setText(R.id.tv_item_result,community.communityName);

    }
}
