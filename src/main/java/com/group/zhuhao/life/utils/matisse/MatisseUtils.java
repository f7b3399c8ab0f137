package com.group.zhuhao.life.utils.matisse;

import android.app.Activity;
import android.net.Uri;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.utils.glide.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * 选图工具。相册选图结果在 onActivityResult 的 REQUEST_CODE_CHOOSE（100）中用
 * Matisse.obtainPathResult 读取；拍照（101）的图片位置由 getPhotoUri / getPhotoPath 给出。
 */
public class MatisseUtils {

    private static final int REQUEST_CODE_CHOOSE = 100;

    /**
     * 最近一次拍照保存的位置；本类只负责选图，拍照未开始时为 null
     */
    private static Uri photoUri;
    private static String photoPath;

    /**
     * 打开相册选图，最多 9 张
     */
    public static void chooseImage(Activity activity) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    public static Uri getPhotoUri() {
        return photoUri;
    }

    public static String getPhotoPath() {
        return photoPath;
    }
}
