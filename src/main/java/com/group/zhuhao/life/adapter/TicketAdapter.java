/*
 * Fills each coupon row with its name, amount and end date, and wires the use and delete buttons
 * to the two listeners the screen passed in. The listeners get the row position read at bind time,
 * not the ticket, so the caller maps it back to its own list.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.view.View;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.TicketBean;
import com.group.zhuhao.life.listener.OnOptionSelectListener;

import java.util.ArrayList;

/**
 * 优惠券：名称、金额、有效期，每行带"使用"和"删除"。
 * "使用" shows only for an unused (status 0), not overdue coupon. Both listeners get the row
 * position.
 */
public class TicketAdapter extends CommonAdapter<TicketBean> {

    private OnOptionSelectListener useListener;
    private OnOptionSelectListener delListener;

    public TicketAdapter(Context context, ArrayList<TicketBean> datas, int layoutId,
                         OnOptionSelectListener useListener, OnOptionSelectListener delListener) {
        super(context, datas, layoutId);
        this.useListener = useListener;
        this.delListener = delListener;
    }

    @Override
    public void convert(ViewHolder holder, TicketBean ticket) {
        holder.setText(R.id.tv_item_ticket_name, ticket.name);
        // The amount is shown as stored, after the currency sign, with no formatting.
        holder.setText(R.id.tv_item_ticket_money, "\uffe5" + ticket.couponMoney);
        holder.setText(R.id.tv_item_ticket_time, "有效期至：" + ticket.endTime);
        // Captured per bind; each rebind replaces both listeners, so a reused row always reports
        // its current position.
        final int position = holder.getmPosition();
        View use = holder.getView(R.id.tv_item_ticket_use);
        // Status 0 with ifOverdue 0 shows the button; status 0 with ifOverdue 1, or any other
        // status, hides it.
        use.setVisibility(ticket.status == 0 && ticket.ifOverdue != 1 ? View.VISIBLE : View.GONE);
        // Set even when hidden; a GONE view takes no taps, so the listener only matters when the
        // button shows.
        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useListener.onSelect(position);
            }
        });
        // Delete is offered on every row, whatever the coupon's status.
        holder.getView(R.id.tv_item_ticket_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delListener.onSelect(position);
            }
        });
    }
}
