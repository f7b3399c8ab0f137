// Stand-in for Umeng share (com.umeng.socialize): an image to share, from a resource or a bitmap; the stand-in
// WeChat keeps the object, not its pixels.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
