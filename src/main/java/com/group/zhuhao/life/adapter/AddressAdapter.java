/*
 * List adapter over plain strings. Its convert leaves each row's views untouched, so no part of
 * the string is bound to the row.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;

import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;

import java.util.ArrayList;

//通讯录地址
public class AddressAdapter extends CommonAdapter<String>{

    public AddressAdapter(Context mContext, ArrayList<String> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String s) {

    }
}
