package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.NoticeBean;

import java.util.ArrayList;

public class NoticeAdapter extends CommonAdapter<NoticeBean> {

    public NoticeAdapter(Context context, ArrayList<NoticeBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, NoticeBean data) {
        holder.setText(R.id.tv_item_main_title, data.title);
        holder.setText(R.id.tv_item_main_time, data.sendTime);
        // Only <p>, </p> and &nbsp; are stripped from the HTML description; other tags and
        // entities stay. descrip must be non-null.
        holder.setText(R.id.tv_item_main_content, data.descrip.replace("<p>", "").replace("</p>", "").replaceAll("&nbsp;", ""));
    }
}
