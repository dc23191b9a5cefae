/*
 * Formats a duration in seconds as a zero-padded clock string: mm:ss below an hour, hh:mm:ss up to
 * 99 hours, and an empty string beyond that. unitFormat pads each field.
 */
package com.ralbetec.jalnoren.autolayout.extensions.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TimeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getMinutes(long second) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(second)}, null, changeQuickRedirect, true, "getMinutes(long)", new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            long minute = second / 60L;
            String strTime;
            // Under an hour no hour field is needed, so 125 seconds gives 2 and 5, which becomes
            // "02:05". Negative input also lands here, and its seconds are not padded: -5 gives
            // "00:-5".
            if (minute < 60L) {
                long s = second % 60L;
                strTime = unitFormat(minute) + ":" + unitFormat(s);
                return strTime;
            } else {
                long hour = minute / 60L;
                // More than 99 hours would need three digits, so the result is empty; 360000
                // seconds is 100 hours.
                if (hour > 99L) {
                    return "";
                } else {
                    minute = minute % 60L;
                    // These are the seconds left after removing whole hours and minutes. For 3725
                    // the code gives hour 1, minute 2 and second 5, which formats as "01:02:05".
                    second = second - hour * 3600L - minute * 60L;
                    strTime = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
                    return strTime;
                }
            }
        }
    }

    private static String unitFormat(long i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(i)}, null, changeQuickRedirect, true, "unitFormat(long)", new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            String retStr = null;
            // Only 0 through 9 get a leading zero; negatives and values of 10 or more are printed
            // as they are.
            if (i >= 0L && i < 10L) {
                retStr = "0" + Long.toString(i);
            } else {
                retStr = "" + Long.toString(i);
            }

            return retStr;
        }
    }
}
