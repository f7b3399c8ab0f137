/*
 * Debounces taps using one static record of the last accepted view id and time.
 */
package com.group.zhuhao.life.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final long DIFF = 500;
    private static long lastClickTime;
    private static int lastViewId = -1;

    /**
     * 同一个控件在 500 毫秒内再次点击时返回 true
     */
    public static boolean isFastClick(int viewId) {
        long time = System.currentTimeMillis();
        if (viewId == lastViewId && time - lastClickTime < DIFF) {
            return true;
        }
        // Only accepted clicks move the window, so rejected repeats do not extend it.
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}
