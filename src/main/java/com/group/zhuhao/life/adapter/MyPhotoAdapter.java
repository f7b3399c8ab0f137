/*
 * Shows photo Uris as square grid tiles, each a third of the screen width after a 50dp margin is
 * subtracted. Real images load through Glide, and an entry whose string is "add" shows a camera
 * icon instead.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.utils.DensityUtils;
import com.group.zhuhao.life.utils.ScreenUtils;
import com.group.zhuhao.life.utils.glide.GlideApp;

import java.util.ArrayList;

public class MyPhotoAdapter extends CommonAdapter<Uri> {

    private Context context;
    private int width;

    public MyPhotoAdapter(Context context, ArrayList<Uri> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
        // For example, on a 1080px-wide screen where 50dp converts to 150px, (1080 - 150) / 3
        // gives 310px per tile side.
        width = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 50)) / 3;
    }

    @Override
    public void convert(ViewHolder holder, Uri url) {
        ImageView imageView = holder.getView(R.id.iv_photo);
        // The view must already have layout params; the same width is written to both sides to
        // keep the tile square.
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = width;
        if ("add".equals(url.toString())) {
            imageView.setImageResource(R.mipmap.camera);
        } else {
            // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image
            // loads.
            GlideApp.with(mContext)
                    .load(url)
                    .thumbnail(0.1f)
                    .into(imageView);
        }
    }
}
