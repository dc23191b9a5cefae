/*
 * Turns a Throwable into its full stack-trace text or its message, and logs the current call stack
 * through LogUtil.iP. Each method catches its own exceptions, and the Throwable methods return ""
 * for a null Throwable.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 打印StackTraceUtil工具类
 */
public class StackTraceUtil {
    /**
     * 把一个堆栈异常转换成字符串
     *
     * @param ex 需要转换的堆栈异常
     * @return 返回堆栈信息
     */
    public static String ex2String(Throwable ex) {
        if (ex == null) {
            return "";
        }
        try {
            StringWriter writer = new StringWriter();
            // With auto-flush on, every line printStackTrace writes reaches the StringWriter
            // before its buffer is read.
            PrintWriter pw = new PrintWriter(writer, true);
            ex.printStackTrace(pw);
            return writer.getBuffer().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取异常的信息
     *
     * @param throwable 需要获取信息的异常
     * @return 返回异常信息
     */
    public static String getString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        try {
            // getMessage may itself be null, so this method can return null even though its
            // fallbacks are "".
            return throwable.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 输出堆栈
     */
    public static void printStack() {
        printStack("");
    }

    /**
     * 输出堆栈
     */
    public static void printStack(String tag) {
        try {
            // The stack text is built inside the lambda handed to LogUtil.iP, not before the call.
            LogUtil.iP(tag, "Stack", () -> {
                StackTraceElement[] elements = new Throwable().getStackTrace();
                StringBuffer sub = new StringBuffer();

                sub.append("\n");
                // Element 0 is the frame where the Throwable was created inside the lambda, so the
                // loop starts at 1. Each remaining frame is printed as class and method name only.
                for (int i = 1; i <= elements.length - 1; i++) {
                    sub.append("at ").append(elements[i].getClassName()).append(" ");
                    sub.append(elements[i].getMethodName()).append("\n");
                }

                return sub.toString();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
