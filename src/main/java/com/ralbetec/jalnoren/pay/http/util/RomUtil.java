package com.ralbetec.jalnoren.pay.http.util;

import android.os.Build;

import java.util.Locale;

/**
 * 设备厂商判断，按 Build.MANUFACTURER 与 Build.BRAND。
 */
public class RomUtil {

    public static boolean isHuawei() {
        return is("huawei");
    }

    public static boolean isHonor() {
        return is("honor");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isXiaomi() {
        return is("xiaomi");
    }

    private static boolean is(String name) {
        String manufacturer = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        String brand = String.valueOf(Build.BRAND).toLowerCase(Locale.ROOT);
        return manufacturer.contains(name) || brand.contains(name);
    }
}
