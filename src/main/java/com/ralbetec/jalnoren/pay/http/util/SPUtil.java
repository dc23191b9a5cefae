package com.ralbetec.jalnoren.pay.http.util;

import android.content.Context;

/**
 * 支付 SDK 的本地存储（SharedPreferences，按文件名分开）
 */
public class SPUtil {

    public static String getString(Context context, String spName, String key, String defValue) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String spName, String key, String value) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
