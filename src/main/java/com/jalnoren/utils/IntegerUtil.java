package com.jalnoren.utils;

/**
 * 字符串转整数
 */
public class IntegerUtil {

    public static int str2Int(String str) {
        return str2Int(str, 0);
    }

    /**
     * 不是整数时返回 defaultValue
     */
    public static int str2Int(String str, int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
