/*
 * Stores and reads single values in one private SharedPreferences file. The typed setter or getter
 * is chosen from the runtime type of the value or of the default. put writes with apply. get
 * returns the stored value boxed as an Object for the caller to cast, so the default's type must
 * match the type the key was stored with.
 */
package com.group.zhuhao.life.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.group.zhuhao.life.base.MyApplication;

/**
 * SharedPreferences 存取工具，所有数据存放在同一个文件中。
 */
public class SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按 value 的类型选择存储方法；其他类型按 toString 保存。
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, including null, is stored as its string form: a Double 1.5 becomes
            // "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply returns before the write reaches disk, but get sees the new value at once.
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型选择读取方法。
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other type, or a null default, returns null even when the key exists.
        return null;
    }

    /**
     * 移除某个 key 对应的值
     */
    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }

    /**
     * 查询某个 key 是否已经存在
     */
    public static boolean contains(String key) {
        return getSp().contains(key);
    }
}
