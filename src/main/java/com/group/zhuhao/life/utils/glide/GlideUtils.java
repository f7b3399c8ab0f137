/*
 * Loads images into ImageViews through the app's Glide API. Each image is center-cropped and its
 * corners are rounded by 5 dp, converted to pixels for the device.
 */
package com.group.zhuhao.life.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.group.zhuhao.life.utils.DensityUtils;

/**
 * 图片加载：居中裁剪并加圆角
 */
public class GlideUtils {

    /**
     * 圆角半径（dp）
     */
    private static final int CORNER_DP = 5;

    /**
     * 按路径（本地文件或网址）加载圆角图片
     */
    public static void loadImageViewCornersByPath(Context context, String path, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image
        // that fills the view.
        GlideApp.with(context)
                .load(path)
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, CORNER_DP)))
                .into(imageView);
    }

    /**
     * 加载资源图片，同样居中裁剪并加圆角
     */
    public static void loadImageViewTransformation(Context context, int resId, ImageView imageView) {
        // Uses the same transforms as the path variant but takes a drawable resource id.
        GlideApp.with(context)
                .load(resId)
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, CORNER_DP)))
                .into(imageView);
    }
}
