/*
 * Shows short toasts with the application context, and posts to a main-thread handler when called
 * from another thread.
 */
package com.group.zhuhao.life.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.group.zhuhao.life.base.MyApplication;

/**
 * Toast 工具，可在任意线程调用，显示总是切到主线程。
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        // Empty or null messages show nothing, so callers can pass server messages without
        // checking them.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
