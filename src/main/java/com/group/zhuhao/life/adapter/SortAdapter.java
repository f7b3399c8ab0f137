package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.bean.MemberBean;

import java.util.ArrayList;

/**
 * Group members sorted by the pinyin in MemberBean.sort. The first member of each letter shows
 * that letter as a header; the side bar jumps through getPositionForSection.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private ArrayList<MemberBean> list = new ArrayList<>();

    public SortAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list must already be sorted by sort.
     */
    public void setData(ArrayList<MemberBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = convertView.findViewById(R.id.tv_catalog);
            holder.tvName = convertView.findViewById(R.id.tv_group_member_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MemberBean member = list.get(position);
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(String.valueOf((char) section));
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(member.nickName);
        return convertView;
    }

    /**
     * The letter a member is filed under: the upper-case first char of sort, '#' if it is not A–Z.
     */
    @Override
    public int getSectionForPosition(int position) {
        String sort = list.get(position).sort;
        char c = TextUtils.isEmpty(sort) ? '#' : Character.toUpperCase(sort.charAt(0));
        return c >= 'A' && c <= 'Z' ? c : '#';
    }

    /**
     * First position filed under the given letter, or -1 if no member is.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    private static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
    }
}
