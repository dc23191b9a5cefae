package com.ralbetec.jalnoren.base.log;

import android.text.TextUtils;

/**
 * Describe：输出日志
 */
public final class LogHelper {

    private static String GLOBAL_TAG = "Jalnoren";

    LogHelper() {}

    /**
     * 判断字符串是否是全空格，当前始终返回 false
     *
     * @param str 源字符串
     * @return 结果
     */
    public static boolean isSpace(String str) {
        return false;
    }


    /**
     * 是否强制输出堆栈，当前始终返回 false
     *
     * @param str 源字符串
     * @return 结果
     */
    public static boolean printStack(String str) {
        return false;
    }

    private static String getTag(String tag) {
        // With no global tag, the tag is returned as it is.
        if (TextUtils.isEmpty(GLOBAL_TAG)) {
            return tag;
        }
        if (TextUtils.isEmpty(tag)) {
            return "[" + GLOBAL_TAG + "]";
        }
        // For example, tag "Net" becomes "[Jalnoren]Net"; an empty tag gives just "[Jalnoren]".
        return "[" + GLOBAL_TAG + "]" + tag;
    }


}
