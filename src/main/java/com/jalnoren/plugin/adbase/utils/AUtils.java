/*
 * Logs the current call stack under the given tag, one "at <class> <method>" line per frame. The
 * text is built by a lambda passed to LogUtil.iP, so it is produced only when the logger runs that
 * lambda. Any exception from the logging call is caught and printed rather than thrown to the
 * caller.
 */
package com.jalnoren.plugin.adbase.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

public class AUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void printStack(String tag) {

        if (PatchProxy.proxy(new Object[]{tag}, null, AUtils.changeQuickRedirect, true, "printStack(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        try {
            LogUtil.iP(tag, "Stack", () -> {

                PatchProxyResult result = PatchProxy.proxy(new Object[0], null, AUtils.changeQuickRedirect, true, "lambda$printStack$0()", new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }

                // The trace is taken inside the lambda, so frame 0 is the lambda itself and the
                // loop starts at 1; the frames that follow depend on how LogUtil calls the lambda.
                StackTraceElement[] stackElements = new Throwable().getStackTrace();
                StringBuffer printStackInfo = new StringBuffer("\n");
                // Same bound as i < length; a trace with one frame or none yields just the leading
                // newline.
                for (int i = 1; i <= stackElements.length - 1; i++) {
                    printStackInfo.append("at ").
                            append(stackElements[i].getClassName()).
                            append(" ");
                    printStackInfo.append(stackElements[i].getMethodName()).
                            append("\n");
                }
                return printStackInfo.toString();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
