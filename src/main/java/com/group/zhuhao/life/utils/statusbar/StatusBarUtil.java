/*
 * Adjusts the activity window's status bar. Setting a colour and making the bar translucent both
 * clear FLAG_TRANSLUCENT_STATUS and set FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so that
 * Window.setStatusBarColor takes effect. The translucent mode also lays the content out under the
 * bar, and setRootViewFitsSystemWindows decides whether the layout root pads itself back below it.
 * The icon shade comes from one system UI flag, switched while the other flags are kept.
 */
package com.group.zhuhao.life.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：颜色、透明（沉浸式）和图标深浅色。
 */
public class StatusBarUtil {

    /**
     * 设置根布局是否为状态栏预留空间
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup contentFrameLayout = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root of the layout set by setContentView;
        // before that it is null and nothing changes.
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null) {
            parentView.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // OR-ing into the current flags keeps those already set, such as the light-status-bar flag
        // from setStatusBarDarkTheme.
        int option = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置状态栏颜色（颜色值，不是资源 id）
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 状态栏图标深色（浅色背景用）或浅色（深色背景用）
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older systems keep their
        // icon colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int option = decorView.getSystemUiVisibility();
        if (dark) {
            // This flag requests dark icons, so dark == true sets it.
            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            option &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(option);
    }
}
