/*
 * Shows goods cards with an image, title, description and a price with a yuan sign. Whether WeChat
 * is installed is checked once, when the adapter is built. A tap on the card's button shows a
 * toast when WeChat is missing. Otherwise it calls goWxApp, which opens a WeChat mini program at
 * the item's address.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.GoodsBean;
import com.group.zhuhao.life.utils.AppUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.utils.glide.GlideUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class ShopAdapter extends CommonAdapter<GoodsBean> {


    /**
     * Set once in the constructor, so WeChat being installed or removed later is not seen by this
     * adapter instance.
     */
    private boolean isInstallwx;

    public ShopAdapter(Context context, ArrayList<GoodsBean> datas, int layoutId) {
        super(context, datas, layoutId);

        // "com.tencent.mm" is the WeChat package name that AppUtils looks for.
        isInstallwx = AppUtils.isAvilible("com.tencent.mm", mContext);
    }

    @Override
    public void convert(ViewHolder holder, GoodsBean item) {
        ImageView iv = holder.getView(R.id.iv_item_shop_ads);
        GlideUtils.loadImageViewCornersByPath(mContext, item.url, iv);
        holder.setText(R.id.tv_item_shop_title, item.represent);
        holder.setText(R.id.tv_item_shop_des, item.info);
        // The price is shown as "￥" followed by the price value. For example, a price of 12.5
        // shows "￥12.5".
        holder.setText(R.id.tv_item_shop_price, "￥" + item.price);

        // The position is captured at bind time, and goWxApp uses it to read the item's address.
        final int position = holder.getmPosition();
        holder.getView(R.id.tv_item_shop_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logs the cached install flag each time the button is tapped.
                        LogUtils.e("onCLick" + isInstallwx);
                        if (!isInstallwx) {
                            ToastUtils.showToast("未安装微信");
                        } else {
                            goWxApp(position);
                        }
                    }
                }
        );
    }

    /**
     * Builds a request to launch the release build of a mini program, with its path set to the
     * item's address, and sends it through a WeChat API object. A new API object is created on
     * each tap.
     */
    private void goWxApp(int position) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";

        // The address is read from mDatas at click time, using the position captured when the row
        // was bound.
        req.path = mDatas.get(position).address;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
