/*
 * Binds message groups into rows with title, HTML content, time and an urgent marker. Tapping the
 * row's more area routes by the message's type string: 1 opens the house list, 2 property payment,
 * 5 points, 6 the report list, 3 the message detail with the bean attached, and 7 a vote page in
 * WebViewActivity. Type 4 and unknown types do nothing. userId is read only when a type-7 row is
 * tapped, so setUserId has to be called before then for the vote link to carry it.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.WebViewActivity;
import com.group.zhuhao.life.activity.msg.MsgInfoActivity;
import com.group.zhuhao.life.activity.pay.PayPropActivity;
import com.group.zhuhao.life.activity.report.ReportListActivity;
import com.group.zhuhao.life.activity.usercenter.HomeActivity;
import com.group.zhuhao.life.activity.usercenter.PointActivity;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.MsgGroupBean;
import com.group.zhuhao.life.utils.SPUtils;

import java.util.ArrayList;

public class MsgAdapter extends CommonAdapter<MsgGroupBean> {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public MsgAdapter(Context context, ArrayList<MsgGroupBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final MsgGroupBean msg) {
        holder.setText(R.id.tv_item_msg_title, msg.name);
        TextView tv_content = holder.getView(R.id.tv_item_msg_content);
        // Content is parsed as HTML so markup appears as styled text.
        tv_content.setText(Html.fromHtml(msg.content));
        holder.setText(R.id.tv_item_msg_time, msg.createTime);
        // ifUrgent 0 hides the marker; any other value shows it.
        if (msg.ifUrgent == 0) {
            holder.getView(R.id.tv_state).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
        }
        final String type = msg.type;
        holder.getView(R.id.layout_msg_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                switch (type) {
                    case "1":
                        intent = new Intent(mContext, HomeActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case "2":
                        intent = new Intent(mContext, PayPropActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case "4":
                        break;
                    case "5":
                        intent = new Intent(mContext, PointActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case "6":
                        intent = new Intent(mContext, ReportListActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case "7":
                        // The votepath template is filled in order with the vote path, userId, the
                        // message's houseId and the token.
                        String votePath = mContext.getString(R.string.votepath);
                        // The token is the one saved under "UTOKEN", with an empty string when
                        // none is stored.
                        String token = (String) SPUtils.get("UTOKEN", "");
                        String url = String.format(votePath, "www.community.example:8088/vote", userId, msg.houseId, token);
                        intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("webTitle", "投票");
                        intent.putExtra("URL", url);
                        mContext.startActivity(intent);
                        break;
                    case "3":
                        intent = new Intent(mContext, MsgInfoActivity.class);
                        // The whole bean is attached under "msgInfo", so MsgGroupBean has to be a
                        // type that Intent extras accept.
                        intent.putExtra("msgInfo", msg);
                        mContext.startActivity(intent);
                        break;
                }

            }
        });
    }
}
