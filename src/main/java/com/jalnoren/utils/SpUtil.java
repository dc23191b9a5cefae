package com.jalnoren.utils;

import com.ralbetec.jalnoren.base.sp.BaseSpUtil;

/**
 * 应用的键值存储：系统 SharedPreferences 文件 Cocos2dxPrefsFile（Cocos2d-x 引擎的 UserDefault 也用这个文件，
 * 路由 get/setSharedPreferences 经这里与游戏层共用）
 */
public class SpUtil {
    public static final String CONFIG = "Cocos2dxPrefsFile";

    private static final BaseSpUtil STORE = new BaseSpUtil() {
        @Override
        public String getSpName() {
            return CONFIG;
        }

        @Override
        public boolean keepFileName() {
            return true;
        }
    };

    public static String getString(String key, String defValue) {
        return STORE.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        STORE.putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return STORE.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        STORE.putBoolean(key, value);
    }

    public static int getInt(String key, int defValue) {
        return STORE.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        STORE.putInt(key, value);
    }

    public static long getLong(String key, long defValue) {
        return STORE.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        STORE.putLong(key, value);
    }

    public static float getFloat(String key, float defValue) {
        return STORE.getFloat(key, defValue);
    }

    public static void remove(String key) {
        STORE.remove(key);
    }
}
