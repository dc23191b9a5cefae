package com.ralbetec.jalnoren.membercenter.core.manager;

/**
 * @Description 功能：字符串拼接工具类
 */
public final class StringJoinUtil {
    /**
     * back加字符拼接
     *
     * @param back 字符
     * @param spm  数字
     * @return 拼接后的字符
     */
    public static String joinWithNumber(String back, long spm) {
        // Appends the number in decimal, e.g. "page" and 12 give "page12". A null back throws.
        return new StringBuilder(back).append(spm).toString();
    }
}
