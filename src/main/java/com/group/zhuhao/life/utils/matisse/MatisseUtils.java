/*
 * Starts the two ways of getting a picture and keeps what the camera route needs afterwards.
 * chooseImage opens Matisse with MyGlideEngine and answers with request code 100. takePhoto
 * creates the target file, stores its path and content URI in static fields, then starts the
 * camera with code 101. The getters therefore hold a value only after takePhoto has run, and each
 * new call replaces the previous photo.
 */
package com.group.zhuhao.life.utils.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.utils.glide.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;

/**
 * 选图工具。相册选图结果在 onActivityResult 的 REQUEST_CODE_CHOOSE（100）中用
 * Matisse.obtainPathResult 读取；拍照（101）的图片位置由 getPhotoUri / getPhotoPath 给出。
 */
public class MatisseUtils {

    public static final int REQUEST_CODE_CHOOSE = 100;
    public static final int REQUEST_CODE_CAPTURE = 101;

    /**
     * 最近一次拍照保存的位置；拍照未开始时为 null
     */
    private static Uri photoUri;
    private static String photoPath;

    /**
     * 打开相册选图，最多 9 张
     */
    public static void chooseImage(Activity activity) {
        // Only images are offered, numbered in the order they are picked, at most nine.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 打开相机拍照，照片存到应用的图片目录，经 FileProvider（authority "PhotoPicker"）交给相机
     */
    public static void takePhoto(Activity activity) {
        // The timestamp in the name gives every shot its own file in the app's external pictures
        // directory.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "photo_" + System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        // getUriForFile throws IllegalArgumentException for a file outside the paths declared for
        // the "PhotoPicker" provider.
        photoUri = FileProvider.getUriForFile(activity, "PhotoPicker", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Asks for write access to the content URI on behalf of the camera app.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    public static Uri getPhotoUri() {
        return photoUri;
    }

    public static String getPhotoPath() {
        return photoPath;
    }
}
