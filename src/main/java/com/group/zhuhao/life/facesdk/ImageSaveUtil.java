package com.group.zhuhao.life.facesdk;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves captured face images into the app's private files directory.
 */
public class ImageSaveUtil {

    /**
     * Writes the bitmap as a JPEG named fileName and returns its absolute path, or "" if it could
     * not be written.
     */
    public static String saveCameraBitmap(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
