package com.ralbetec.android.util;

import android.util.Log;

/**
 * 调试日志；内容以空格拼接，首个内容为字符串且含 %s 等占位时按格式化输出
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(DEFAULT_TAG, format(contents));
    }

    public static void aTag(String tag, Object... contents) {
        Log.d(tag, format(contents));
    }

    static String format(Object... contents) {
        if (contents == null || contents.length == 0) {
            return "";
        }
        if (contents.length > 1 && contents[0] instanceof String && ((String) contents[0]).contains("%")) {
            Object[] args = new Object[contents.length - 1];
            System.arraycopy(contents, 1, args, 0, args.length);
            try {
                return String.format((String) contents[0], args);
            } catch (java.util.IllegalFormatException e) {
                // 不是合法的格式串时按普通内容拼接
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Object content : contents) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(content);
        }
        return builder.toString();
    }
}
