package com.jalnoren.aiolos.event2;

import com.jalnoren.aiolos.Aiolos;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Aiolos 错误收集
 *
 */
public class ErrorLogger {


    /**
     * 错误日志记录
     *
     * @param errStackTrace
     */
    public static void logEvent(String errStackTrace) {
        if (PatchProxy.proxy(new Object[]{errStackTrace}, null, changeQuickRedirect, true, "a(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        Aiolos.getInstance().recordEvent("", errStackTrace);
    }

    /**
     * 错误生命周期日志记录
     *
     * @param introduction
     */
    public static void logErrorLifeEvent(String introduction) {
        if (PatchProxy.proxy(new Object[]{introduction}, null, changeQuickRedirect, true, "b(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        Aiolos.getInstance().recordEvent("", "error_life", introduction);
    }

    /**
     * 错误日志记录
     *
     * @param errStackTrace
     */
    public static void logEventPair(String errStackTrace, String introduction) {
        if (PatchProxy.proxy(new Object[]{errStackTrace, introduction}, null, changeQuickRedirect, true, "a(String,String)", new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        logEvent("");
        Aiolos.getInstance().recordEvent("", errStackTrace, introduction);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
