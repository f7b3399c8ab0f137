/*
 * Fills one order row: the picture loaded with rounded corners from picPath through GlideUtils,
 * then time, status text, name, SKU, price and quantity.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.OrderBean;
import com.group.zhuhao.life.utils.glide.GlideUtils;

import java.util.ArrayList;

public class OrderAdapter extends CommonAdapter<OrderBean> {
    public OrderAdapter(Context context, ArrayList<OrderBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, OrderBean orderBean) {
        ImageView iv = holder.getView(R.id.iv_item_order);
        GlideUtils.loadImageViewCornersByPath(mContext, orderBean.picPath, iv);
        holder.setText(R.id.tv_item_order_time, orderBean.createTime);
        holder.setText(R.id.tv_item_order_status, orderBean.statusStr);
        holder.setText(R.id.tv_item_order_name, orderBean.name);
        holder.setText(R.id.tv_item_order_sku, orderBean.skuName);
        // Example: a payment of 12.5 shows as "￥12.5" and a num of 2 as "x2"; both use the values'
        // plain string forms.
        holder.setText(R.id.tv_item_order_price, "￥" + orderBean.payment);
        holder.setText(R.id.tv_item_order_num, "x" + orderBean.num);
    }
}
