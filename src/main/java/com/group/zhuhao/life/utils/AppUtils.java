/*
 * Uses PackageManager lookups to tell whether an app is installed and whether a server version
 * string is newer than this app's own versionName.
 */
package com.group.zhuhao.life.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * App 信息工具
 */
public class AppUtils {

    /**
     * 判断某个应用是否已安装
     */
    public static boolean isAvilible(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 服务器版本号是否高于本应用的版本号（按 "." 分段逐段比较数字）
     */
    public static boolean isNeedUpdate(Context context, String versionName) {
        // An empty server version never asks for an update.
        if (TextUtils.isEmpty(versionName)) {
            return false;
        }
        String localVersion;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            localVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (TextUtils.isEmpty(localVersion)) {
            return false;
        }
        // Segments are compared as integers, and a missing segment counts as 0. For example,
        // server "1.10" against local "1.9" compares 10 with 9 and returns true, while "2.0"
        // against "2" ties on every segment and returns false.
        String[] server = versionName.trim().split("\\.");
        String[] local = localVersion.trim().split("\\.");
        int length = Math.max(server.length, local.length);
        for (int i = 0; i < length; i++) {
            int s = i < server.length ? toInt(server[i]) : 0;
            int l = i < local.length ? toInt(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    /**
     * A non-numeric segment such as "3-beta" counts as 0 rather than throwing.
     */
    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
