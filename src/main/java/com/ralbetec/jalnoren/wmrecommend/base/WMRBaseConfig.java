/*
 * Holds two static flags that control logging. Debug mode implies log output, so isShowLog returns
 * true when either flag is set.
 */
package com.ralbetec.jalnoren.wmrecommend.base;

public class WMRBaseConfig {
    private static boolean isDebug;

    private static boolean isShowLog;

    public static boolean isDebug() {
        return isDebug;
    }

    public static boolean isShowLog() {
        return (isShowLog || isDebug);
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void setShowLog(boolean showLog) {
        isShowLog = showLog;
    }
}
