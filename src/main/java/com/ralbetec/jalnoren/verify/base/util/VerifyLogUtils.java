/*
 * Wraps LogUtil so verification code writes debug, error and warning lines under one fixed tag. It
 * can also dump either the current thread's stack or an exception's stack as text. Each method
 * first offers its call to the patch proxy.
 */
package com.ralbetec.jalnoren.verify.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

public class VerifyLogUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One tag shared by all four methods, so their output can be filtered together.
     */
    private static final String TAG = "验证框";

    public static void logDebug(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "logDebug(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        LogUtil.d(TAG, msg);
    }

    public static void logError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "logError(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        LogUtil.e(TAG, msg);
    }

    public static void logStackTrace(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "logStackTrace()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Element 0 is the most recent frame, so the output starts with the frames nearest this
        // call and ends at the thread's entry point. Each frame is written as its own warning
        // line.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();

        for (StackTraceElement element : elements) {
            LogUtil.w(TAG, element.getClassName() + "." + element.getMethodName()
                    + "(), line "
                    + element.getLineNumber());
        }
    }

    public static void logException(Exception ex) {
        if (PatchProxy.proxy(new Object[]{ex}, null, changeQuickRedirect, true, "logException(Exception)",
                new Class[]{Exception.class}, void.class).isSupported) {
            return;
        }
        // Any exception, including the one from calling getMessage on a null ex, lands in the
        // catch, so this method never throws to its caller.
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(ex.getMessage());
            StackTraceElement[] elements = ex.getStackTrace();

            for (StackTraceElement element : elements) {
                builder.append(element.getClassName());
                builder.append(".");
                builder.append(element.getMethodName());
                builder.append("(), line :");
                builder.append(element.getLineNumber());
                builder.append("\n");
            }

            LogUtil.w(TAG, builder.toString());
        } catch (Exception e) {
            // logging failures are ignored
        }
    }
}
