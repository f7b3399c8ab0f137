/*
 * Shows a grid of image paths as square, corner-rounded thumbnails sized so that four fit across
 * the screen. The cell size is computed once in the constructor and applied to every cell in
 * convert.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.utils.DensityUtils;
import com.group.zhuhao.life.utils.ScreenUtils;
import com.group.zhuhao.life.utils.glide.GlideUtils;

import java.util.ArrayList;

public class ReportImgAdapter extends CommonAdapter<String> {

    int picWidth;

    public ReportImgAdapter(Context context, ArrayList<String> datas, int layoutId) {
        super(context, datas, layoutId);

        // Screen width minus 60dp, split into four columns. For example, a 1080px screen at
        // density 3 gives (1080 - 180) / 4 = 225px.
        picWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 60)) / 4;
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        RelativeLayout pic = holder.getView(R.id.layout_pic);
        // The cast only works when the cell's parent is an AbsListView such as a GridView. Any
        // other parent's params would throw ClassCastException.
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) pic.getLayoutParams();
        params.height = params.width = picWidth;
        pic.setLayoutParams(params);

        ImageView iv = holder.getView(R.id.iv_select_img);
        GlideUtils.loadImageViewCornersByPath(mContext, item, iv);
    }
}
