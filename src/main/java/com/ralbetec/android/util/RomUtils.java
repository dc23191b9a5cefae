package com.ralbetec.android.util;

import android.os.Build;

import java.util.Locale;

/**
 * 厂商系统判断
 */
public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isHuawei() {
        return is("huawei") || is("honor");
    }

    private static boolean is(String name) {
        String manufacturer = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        String brand = String.valueOf(Build.BRAND).toLowerCase(Locale.ROOT);
        return manufacturer.contains(name) || brand.contains(name);
    }
}
