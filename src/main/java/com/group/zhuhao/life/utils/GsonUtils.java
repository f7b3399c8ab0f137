/*
 * Holds one default-configured Gson instance shared by all callers.
 */
package com.group.zhuhao.life.utils;

import com.google.gson.Gson;

/**
 * 全局共用一个 Gson 实例
 */
public class GsonUtils {

    private static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
