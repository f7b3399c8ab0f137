/*
 * Binds each repair record to a list row with its serial number, time, description, an optional
 * rating bar and a four-step progress strip chosen by status. convert fills the row and hands the
 * progress strip and the comment area's visibility to showStatus. The two click handlers read the
 * record back from mDatas at the position captured when the row was bound. A tap on the comment
 * area passes the position to the listener from setListener when status is 1, and opens
 * ReportInfoActivity when status is 3. A tap on the whole row always opens ReportInfoActivity,
 * with the record sent as the "repair" extra.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.report.ReportInfoActivity;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.RepairBean;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.view.AirRatingBar;

import java.util.ArrayList;

public class RepairAdapter extends CommonAdapter<RepairBean> {


    /**
     * Can be called at any time, because the click handler reads the field only when a tap
     * happens.
     */
    public void setListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the row position when the comment area of a status-1 record is tapped. While it is
     * null, those taps do nothing.
     */
    private OnOptionSelectListener listener;

    public RepairAdapter(Context context, ArrayList<RepairBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, RepairBean item) {
        holder.setText(R.id.tv_item_report_title, item.serialNum);
        holder.setText(R.id.tv_item_report_time, item.repairTime);
        // A null or empty description is shown as "--", so the row never shows a blank field.
        holder.setText(R.id.tv_repair_desc, TextUtils.isEmpty(item.descrip) ? "--" : item.descrip);

        AirRatingBar airRatingBar = holder.getView(R.id.item_reting);

        // A score of zero or less hides the bar. INVISIBLE, unlike GONE, keeps the bar's space in
        // the layout.
        if (item.score > 0) {
            airRatingBar.setVisibility(View.VISIBLE);
            airRatingBar.setStartTotalNumber(item.score);
        } else {
            airRatingBar.setVisibility(View.INVISIBLE);
        }

        // showStatus also shows or hides layout_report_pl, so the handler below can only be
        // reached for statuses where that area is visible (1 and 3).
        showStatus(holder, item);
        // The position is captured once per bind. At click time the handlers read the status and
        // record from mDatas at that index, not from the item argument.
        int position = holder.getmPosition();
        holder.getView(R.id.layout_report_pl).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Status 1 goes to the listener and status 3 goes to the detail screen.
                        // Any other status does nothing here.
                        if (mDatas.get(position).status == 1) {
                            if (listener != null) {
                                listener.onSelect(position);
                            }
                        } else if (mDatas.get(position).status == 3) {
                            Intent intent = new Intent(mContext, ReportInfoActivity.class);
                            // The record is sent as an Intent extra, so RepairBean must stay
                            // Serializable or Parcelable for this call to compile.
                            intent.putExtra("repair", mDatas.get(position));
                            mContext.startActivity(intent);
                        }

                    }
                }
        );
        // A tap on the whole row opens the detail screen whatever the status.
        holder.getView(R.id.layout_item_pl).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ReportInfoActivity.class);
                        intent.putExtra("repair", mDatas.get(position));
                        mContext.startActivity(intent);
                    }
                }
        );

    }

    /**
     * Sets the four step dots, the four label colours and the comment area's visibility from
     * item.status. Every branch sets all nine views, so a recycled row does not keep the previous
     * record's look. A status outside 0 to 3 matches no case and changes none of these views.
     */
    private void showStatus(ViewHolder holder, RepairBean item) {
        ImageView iv1 = holder.getView(R.id.iv_status1);
        ImageView iv2 = holder.getView(R.id.iv_status2);
        ImageView iv3 = holder.getView(R.id.iv_status3);
        ImageView iv4 = holder.getView(R.id.iv_status4);

        TextView tv1 = holder.getView(R.id.tv_status1);
        TextView tv2 = holder.getView(R.id.tv_status2);
        TextView tv3 = holder.getView(R.id.tv_status3);
        TextView tv4 = holder.getView(R.id.tv_status4);

        RelativeLayout commentLayout=holder.getView(R.id.layout_report_pl);

        switch (item.status) {
            // Step 2 gets the bg_report_dot_done dot, steps 3 and 4 get the wait dot and
            // color_main2 labels, and the comment area is removed from the layout.
            case 0:
                iv1.setImageResource(R.drawable.bg_report_dot_normal);
                iv2.setImageResource(R.drawable.bg_report_dot_done);
                iv3.setImageResource(R.drawable.bg_report_dot_wait);
                iv4.setImageResource(R.drawable.bg_report_dot_wait);

                tv1.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tv2.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tv3.setTextColor(holder.getColorForRes(mContext, R.color.color_main2));
                tv4.setTextColor(holder.getColorForRes(mContext, R.color.color_main2));

                commentLayout.setVisibility(View.GONE);
                break;
            // All three dots are normal, step 4 shows the success icon, every label uses
            // color_main, and the comment area is shown. Case 3 below draws exactly the same.
            case 1:
                iv1.setImageResource(R.drawable.bg_report_dot_normal);
                iv2.setImageResource(R.drawable.bg_report_dot_normal);
                iv3.setImageResource(R.drawable.bg_report_dot_normal);
                iv4.setImageResource(R.mipmap.home_repair_icon_success);

                tv1.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tv2.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tv3.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tv4.setTextColor(holder.getColorForRes(mContext, R.color.color_main));

                commentLayout.setVisibility(View.VISIBLE);
                break;
            // Like case 0, but one step further on: step 3 gets the done dot and only step 4
            // waits.
            case 2:
                iv1.setImageResource(R.drawable.bg_report_dot_normal);
                iv2.setImageResource(R.drawable.bg_report_dot_normal);
                iv3.setImageResource(R.drawable.bg_report_dot_done);
                iv4.setImageResource(R.drawable.bg_report_dot_wait);

                tv1.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tv2.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tv3.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tv4.setTextColor(holder.getColorForRes(mContext, R.color.color_main2));

                commentLayout.setVisibility(View.GONE);
                break;
            // Looks the same as status 1. The only difference is in convert's click handler, which
            // opens the detail screen instead of calling the listener.
            case 3:
                iv1.setImageResource(R.drawable.bg_report_dot_normal);
                iv2.setImageResource(R.drawable.bg_report_dot_normal);
                iv3.setImageResource(R.drawable.bg_report_dot_normal);
                iv4.setImageResource(R.mipmap.home_repair_icon_success);

                tv1.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tv2.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tv3.setTextColor(holder.getColorForRes(mContext, R.color.color_main));
                tv4.setTextColor(holder.getColorForRes(mContext, R.color.color_main));

                commentLayout.setVisibility(View.VISIBLE);
                break;


        }
    }
}
