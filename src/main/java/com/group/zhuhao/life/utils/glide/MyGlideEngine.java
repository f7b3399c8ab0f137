/*
 * Supplies Matisse with an image loader built on GlideApp. Grid thumbnails, GIF ones included, are
 * decoded as still bitmaps and centre-cropped to a resize by resize square. The preview loads the
 * whole image fitted inside resizeX by resizeY at high priority, and plays GIFs through asGif.
 */
package com.group.zhuhao.life.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 选图界面使用的 Glide 图片加载引擎
 */
public class MyGlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes only a still frame, and override with centerCrop fills the cell
        // exactly: resize 200 gives a 200×200 bitmap.
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Works like loadThumbnail, so asBitmap reduces a GIF to one still frame and grid cells
        // never animate.
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // fitCenter keeps the whole picture inside resizeX by resizeY instead of cropping it.
        GlideApp.with(context)
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter()
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        GlideApp.with(context)
                .asGif()
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Declares animated GIF support, which loadGifImage provides through asGif.
        return true;
    }
}
