/*
 * Writes tagged messages to Android Log, splitting long text into 3500-character pieces.
 * logMessage and logInfo print only when debugEnabled is set, while logError prints regardless of
 * that flag.
 */
package com.ralbetec.jalnoren.bbmarket.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtil2 {

    /**
     * Defaults to false, which silences logMessage and logInfo.
     */
    public static boolean debugEnabled;

    public static void logInfo(final String msg) {
        logMessage("i", "BBM_CORE", msg);
    }


    public static void logError(final String filterKey, final String msg) {
        if (TextUtils.isEmpty(msg)) return;
        printLog("e", filterKey, msg);
    }

    public static void logMessage(final String logType, final String filterKey, final String msg) {
        if (debugEnabled && !TextUtils.isEmpty(msg)) {
            printLog(logType, filterKey, msg);
        }
    }


    /**
     * 按3500个字符分段输出，避免单条日志过长被截断
     */
    public static void printLog(final String logType, final String filterKey, final String msg) {
        // msg must be non-null here. The public wrappers filter out null and empty text, but a
        // direct call does not.
        final String strMsg = msg.trim();
        int start = 0;
        int end = 3500;
        // An 8000-character message is split into pieces at 0–3500, 3500–7000 and 7000–8000. Text
        // that trims to empty logs nothing.
        while (start < strMsg.length()) {
            if (strMsg.length() <= end) {
                end = strMsg.length();
            }

            final String message = end == strMsg.length() ? strMsg.substring(start) : strMsg.substring(start, end);
            start = end;
            end += 3500;
            switch (logType) {
                case "d":
                    // Each piece is trimmed again, so whitespace at a split point is dropped.
                    Log.d(filterKey, message.trim());
                    break;
                case "i":
                    Log.i(filterKey, message.trim());
                    break;
                case "w":
                    Log.w(filterKey, message.trim());
                    break;
                case "e":
                // Any unrecognized log type is written at error level.
                default:
                    Log.e(filterKey, message.trim());
                    break;
            }
        }

    }

}
