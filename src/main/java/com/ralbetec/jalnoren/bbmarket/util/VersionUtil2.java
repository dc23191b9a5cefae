/*
 * Turns the fixed version name into an int version code by padding it to three segments and
 * zero-padding each segment to two digits. Any form that cannot be parsed returns 1.
 */
package com.ralbetec.jalnoren.bbmarket.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VersionUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将版本名 "3.2.0" 转换为每段两位的数字版本号，解析失败时返回 1。
     */
    public static int getVersionCode() {
        String[] parts;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (TextUtils.isEmpty("3.2.0")) {
            return 1;
        }
        String[] segments = "3.2.0".split("\\.");
        if (segments == null || segments.length > 3) {
            return 1;
        }
        // Missing segments count as zero: "3" becomes 3,0,0 and "3.2" becomes 3,2,0.
        if (segments.length == 1) {
            parts = new String[]{segments[0], "0", "0"};
        } else if (segments.length == 2) {
            parts = new String[]{segments[0], segments[1], "0"};
        } else {
            parts = segments;
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            try {
                builder.append(String.format("%02d", Integer.valueOf(Integer.parseInt(part))));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
        String code = builder.toString();
        if (TextUtils.isEmpty(code)) {
            return 1;
        }
        // For "3.2.0" the digits are "030200", which parses to 30200. A segment above 99 adds a
        // third digit and shifts the others.
        return Integer.parseInt(code);
    }
}
