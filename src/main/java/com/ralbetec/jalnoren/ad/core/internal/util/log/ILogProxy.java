package com.ralbetec.jalnoren.ad.core.internal.util.log;

/**
 * Where the SDK's log lines go instead of logcat, when the app gives one (level as android.util.Log).
 */
public interface ILogProxy {
    void printLog(int level, String tag, String message);
}
