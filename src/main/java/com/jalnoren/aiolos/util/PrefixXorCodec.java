/*
 * Masks strings in a way that can be undone. encode XORs each char with TAIL_XOR and puts PREFIX
 * in front, and decode removes PREFIX and applies the same XOR, because XOR with one value twice
 * gives back each char. isWithinWindow separately tests whether a millisecond timestamp falls in a
 * range built from DateUtils. Each method first calls PatchProxy.proxy and returns its result when
 * isSupported is set.
 */
package com.jalnoren.aiolos.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 前缀异或编解码工具
 */
public class PrefixXorCodec {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String PREFIX = "::::";
    private static final char TAIL_XOR = 0x99;

    /**
     * 编码
     *
     * @param origin 要编码的数据
     * @return 编码后的数据
     */
    public static String encode(String origin) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{origin}, null, changeQuickRedirect, true, "b(String)",
                new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            // Null and empty strings pass through unchanged. Text that already begins with PREFIX
            // counts as encoded and is returned as it is, so encoding twice does not mask twice.
            if (TextUtils.isEmpty(origin)) {
                return origin;
            }
            if (origin.startsWith(PREFIX)) {
                return origin;
            }
            char[] charArray = origin.toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                charArray[i]
                        //异或
                        = (char) (charArray[i] ^ TAIL_XOR);
            }
            // For a two-char input the result is PREFIX plus two masked chars, six chars in all.
            // Any throwable returns the input unmasked.
            String xor = String.valueOf(charArray);
            return PREFIX + xor;
        } catch (Throwable e) {
            e.printStackTrace();
            return origin;
        }
    }

    /**
     * 解码
     *
     * @param outerCode 编码后的数据
     * @return 解码后的数据
     */
    public static String decode(String outerCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{outerCode}, null, changeQuickRedirect, true, "a(String)",
                new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            if (TextUtils.isEmpty(outerCode)) {
                return outerCode;
            }
            // Only input that begins with PREFIX is unmasked, and other text is returned as it is.
            // So decode(encode(s)) equals s for any s that does not itself start with PREFIX.
            if (outerCode.startsWith(PREFIX)) {
                String xor = outerCode.replaceFirst(PREFIX, "");
                char[] charArray = xor.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    charArray[i] = (char) (charArray[i] ^ TAIL_XOR);
                }
                return String.valueOf(charArray);
            }
            return outerCode;
        } catch (Throwable e) {
            e.printStackTrace();
            return outerCode;
        }
    }

    public static boolean isWithinWindow(long lastTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lastTime}, null, changeQuickRedirect, true, "a(long)",
                new Class[]{Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Both ends are excluded: lastTime must be above the DateUtils start-of-day value less
        // 604800000 ms and below its end-of-day value.
        long lastDayStartTime = DateUtils.getInstance().getStartOfDay() - 604800000;
        long currentEndTime = DateUtils.getInstance().getEndOfDay();
        return lastDayStartTime < lastTime && lastTime < currentEndTime;
    }
}
