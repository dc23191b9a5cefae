/*
 * Formats the current time, or a given epoch-millisecond time, in the default time zone as a
 * string with a four-digit year and then two digits each for month, day, hour, minute and second.
 * Each method lets PatchProxy supply the result first when it reports isSupported.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getTimeString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getTimeString()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared across
        // threads.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static String getTimeString(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true,
                "getTimeString(long)", new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time));
    }
}
