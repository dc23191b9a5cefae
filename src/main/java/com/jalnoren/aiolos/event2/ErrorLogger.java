/*
 * Turns error, progress and lifecycle messages into events through
 * Aiolos.getInstance().recordEvent, always with "" as the first argument. The public helpers only
 * forward: log(code, message), logError and record go to logEventPair, logInfo goes to logEvent,
 * and log(introduction) goes to logErrorLifeEvent, which tags the event with "error_life".
 */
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
        // An event with an empty message is recorded first, so every logEventPair call, and each
        // helper that forwards to it, makes two recordEvent calls.
        logEvent("");
        Aiolos.getInstance().recordEvent("", errStackTrace, introduction);
    }

    /**
     * 带错误码的错误记录（初始化报道）
     */
    public static void log(String code, String message) {
        // No PatchProxy check here; the one in logEventPair applies.
        logEventPair(code, message);
    }

    /**
     * 带错误码的错误记录（事件上报）
     */
    public static void logError(String code, String message) {
        logEventPair(code, message);
    }

    /**
     * 事件上报过程的信息记录
     */
    public static void logInfo(String message) {
        logEvent(message);
    }

    /**
     * 异常生命周期记录
     */
    public static void log(String introduction) {
        logErrorLifeEvent(introduction);
    }

    /**
     * 带步骤码的记录（设备报道）
     */
    public static void record(String code, String message) {
        logEventPair(code, message);
    }

    /**
     * Static hook shared by the three PatchProxy.proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
