/*
 * Static helpers that turn an age code into a label for an age range, and compare a string against
 * two fixed values: one package name and the age code "2".
 */
package com.jalnoren.plugin.videool.util;

import android.text.TextUtils;

/**
 * Description : 年龄相关的工具类
 */

public class AgeUtil {
    public static String getAgeRangeText(String age) {
        if (TextUtils.isEmpty(age)) {
            return "";
        }
        // Code n labels the range (n-1)-n, so "4" gives "3-4岁"; "6" is open-ended, and any other
        // code gives an empty string.
        switch (age) {
            case "2":
                return "1-2岁";
            case "3":
                return "2-3岁";
            case "4":
                return "3-4岁";
            case "5":
                return "4-5岁";
            case "6":
                return "5+岁";
            default:
                return "";
        }
    }

    public static boolean isRecommendApp(String packageName) {
        return "com.ralbetec.jalnoren.recommendapp".equals(packageName);
    }

    /**
     * 是否是2岁馆的内容
     * @param age
     * @return
     */
    public static boolean isAgeTwo(String age) {
      return   "2".equals(age);
    }
}
