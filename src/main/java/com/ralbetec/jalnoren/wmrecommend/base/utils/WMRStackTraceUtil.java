/*
 * Turns stack traces into text. ex2String renders a Throwable's full printed trace into a String.
 * printStack hands WMRLog.stack a StackSource whose getMessage builds a list of the current call
 * frames. Both catch their own exceptions and print them instead of passing them on.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Description: 堆栈工具类<br>
 */
public class WMRStackTraceUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns "" for null. Otherwise it returns the same text printStackTrace would print,
     * including any causes, collected in memory through a StringWriter.
     */
    public static String ex2String(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, true, "ex2String(Throwable)", new Class[]{Throwable.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, true, "ex2String(Throwable)", new Class[]{Throwable.class}, String.class);
        }
        if (e == null) {
            return "";
        }
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer, true);
            e.printStackTrace(printWriter);
            StringBuffer buffer = writer.getBuffer();
            return buffer.toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return "";
    }

    public static void printStack() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "printStack()", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "printStack()", new Class[0], Void.TYPE);
            return;
        }
        printStack("");
    }

    /**
     * 换行打印栈
     */
    public static void printStack(final String listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "printStack(String)", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "printStack(String)", new Class[]{String.class}, Void.TYPE);
            return;
        }

        try {
            // The stack is not taken here; it is captured inside getMessage, whenever WMRLog.stack
            // calls it.
            WMRLog.stack("WMR_STACK", new WMRLog.StackSource() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public String getMessage() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "getMessage()", new Class[0], String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "getMessage()", new Class[0], String.class);
                    }
                    StackTraceElement[] elements = new Throwable().getStackTrace();

                    StringBuffer buffer = new StringBuffer("\n");
                    // Starts at 1 to drop frame 0, which is getMessage itself. Because the frames
                    // are taken when getMessage runs, they show the thread and call path that
                    // invoke it. Each line reads "at <class> <method>", without file or line
                    // information.
                    for (int i = 1; i <= elements.length - 1; i++) {
                        buffer.append("at ").append(elements[i].getClassName()).append(" ");
                        buffer.append(elements[i].getMethodName()).append("\n");
                    }
                    return "Stack:" + buffer.toString();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
