/*
 * Converts dp to pixels using the display density.
 */
package com.group.zhuhao.life.utils;

import android.content.Context;

/**
 * 单位转换
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 to round to nearest: 5 dp at density 2.75 gives 14.
        return (int) (dpVal * scale + 0.5f);
    }
}
