/*
 * Backs an image-picker grid in which type-0 cells show a picked image with a delete button, and
 * other cells show the add placeholder. Cells are square, sized so that four fit across the
 * screen. A delete removes the cell, adds one add cell back if the list has fewer than 9 entries
 * and has none, then redraws.
 */
package com.group.zhuhao.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.CommonAdapter;
import com.group.zhuhao.life.base.ViewHolder;
import com.group.zhuhao.life.bean.SelectImg;
import com.group.zhuhao.life.utils.DensityUtils;
import com.group.zhuhao.life.utils.ScreenUtils;
import com.group.zhuhao.life.utils.glide.GlideUtils;

import java.util.ArrayList;

public class SelectImgAdapter extends CommonAdapter<SelectImg> {

    int picWidth;

    public SelectImgAdapter(Context context, ArrayList<SelectImg> datas, int layoutId) {
        super(context, datas, layoutId);

        // Screen width minus 60dp, split into four. For example, 1080px at density 3 gives (1080 -
        // 180) / 4 = 225px.
        picWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 60)) / 4;
    }

    @Override
    public void convert(ViewHolder holder, SelectImg item) {
        RelativeLayout pic = holder.getView(R.id.layout_pic);
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) pic.getLayoutParams();
        params.height = params.width = picWidth;
        pic.setLayoutParams(params);

        ImageView iv = holder.getView(R.id.iv_select_img);
        ImageView del = holder.getView(R.id.iv_del);
        // Type 0 is a picked image. Any other type draws the fixed add icon and hides the delete
        // button.
        if (item.type == 0) {
            del.setVisibility(View.VISIBLE);
            GlideUtils.loadImageViewCornersByPath(mContext, item.path, iv);
        } else {
            del.setVisibility(View.GONE);
            GlideUtils.loadImageViewTransformation(mContext, R.mipmap.home_photo_add, iv);
        }

        // The position is captured at bind time and used as the index to remove when the delete
        // button is tapped.
        final int position = holder.getmPosition();

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDatas.remove(position);
                // For example, with 9 picked images and no add cell, a delete leaves 8 entries, so
                // an add cell is appended. hasAddCell stops a second add cell from being added
                // when one already exists.
                if (mDatas.size() < 9 && !hasAddCell()) {
                    mDatas.add(new SelectImg(1, ""));
                }
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Scans the list and returns true at the first entry whose type is 1. It returns false for an
     * empty list.
     */
    private boolean hasAddCell() {
        boolean result = false;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).type == 1) {
                result = true;
                break;
            }
        }
        return result;
    }
}
