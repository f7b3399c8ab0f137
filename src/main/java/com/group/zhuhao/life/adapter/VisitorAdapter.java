/*
 * Draws each label from its isCheck flag and, on a tap, rewrites the flags itself, so the
 * selection lives in the items rather than in the views. After a tap every row is rebound with the
 * new flags and the listener then gets the tapped position. Because the list is the caller's own,
 * the caller sees the updated flags on the same objects.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.VisitorItem;
import com.group.zhuhao.life.listener.OnOptionSelectListener;

import java.util.ArrayList;

/**
 * Single-choice grid of labels (visitor type, visit day, role). Tapping an item checks it, clears
 * the others and tells the listener.
 */
public class VisitorAdapter extends CommonAdapter<VisitorItem> {

    /**
     * The constructor's list, kept to write isCheck flags into when an item is tapped.
     */
    private ArrayList<VisitorItem> datas;
    private OnOptionSelectListener listener;
    /**
     * Kept for the colour lookups in convert.
     */
    private Context context;

    public VisitorAdapter(Context context, ArrayList<VisitorItem> datas, int layoutId, OnOptionSelectListener listener) {
        super(context, datas, layoutId);
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, VisitorItem item) {
        TextView tv = holder.getView(R.id.tv_item_visitor);
        // Each state sets background, text colour and typeface, since a reused view may still
        // carry the other state's look.
        if (!item.isCheck) {
            tv.setBackgroundResource(R.drawable.bg_item_visitor_no);
            tv.setTextColor(holder.getColorForRes(context, R.color.text_lable));
            tv.setTypeface(Typeface.DEFAULT);
        } else {
            tv.setBackgroundResource(R.drawable.bg_item_visitor_check);
            tv.setTextColor(holder.getColorForRes(context, R.color.color_main));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tv.setText(item.lable);
        // Captured at bind time; the rebind after setCheck installs fresh listeners with current
        // positions.
        final int position = holder.getmPosition();
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCheck(position);
            }
        });
    }

    /**
     * Exactly one item stays checked. The list rebinds first, then the listener is told.
     */
    private void setCheck(int position) {
        // For example, tapping position 2 of four items leaves the flags false, false, true,
        // false; tapping the checked item keeps it checked and still notifies.
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).isCheck = i == position;
        }
        notifyDataSetChanged();
        // A null listener is allowed; the check then only updates the view.
        if (listener != null) {
            listener.onSelect(position);
        }
    }
}
