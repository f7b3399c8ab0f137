/*
 * Renders invite types as single-select chips: the selected item gets the check background, main
 * color and bold type, all others the plain style. Tapping a chip runs setCheck, which marks only
 * that index selected, redraws, then reports the index to the listener. The adapter keeps its own
 * reference to the list passed in, so setCheck changes the same items convert reads.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.InviteType;
import com.group.zhuhao.life.listener.OnOptionSelectListener;

import java.util.ArrayList;

public class InviteTypeAdapter extends CommonAdapter<InviteType> {
    private ArrayList<InviteType> datas;
    private OnOptionSelectListener listener;
    private Context context;

    public InviteTypeAdapter(Context context, ArrayList<InviteType> datas, int layoutId, OnOptionSelectListener listener) {
        super(context, datas, layoutId);
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, InviteType inviteType) {
        TextView textView = holder.getView(R.id.tv_item_visitor);
        if (!inviteType.isSelect) {
            textView.setBackgroundResource(R.drawable.bg_item_visitor_no);
            textView.setTextColor(holder.getColorForRes(context, R.color.text_lable));
            textView.setTypeface(Typeface.DEFAULT);
        } else {
            textView.setBackgroundResource(R.drawable.bg_item_visitor_check);
            textView.setTextColor(holder.getColorForRes(context, R.color.color_main));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textView.setText(inviteType.name);
        final int position = holder.getmPosition();
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCheck(position);
            }
        });
    }

    /**
     * Example: three items, tap index 1, and the flags become false, true, false. Redrawing after
     * the loop lets convert restyle every row from the flags.
     */
    private void setCheck(int position) {
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                datas.get(i).isSelect = true;
            } else {
                datas.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelect(position);
        }
    }
}
