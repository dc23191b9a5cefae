/*
 * After each execution of BaseHeader.appendHeadAspectMethod, passes the first argument as a map to
 * headerInject on one shared ConfigXXTeaHeader. A null argument is skipped, and exceptions are
 * printed rather than thrown.
 */
package com.ralbetec.android.config.library.head;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ConfigXXTeaHeaderAspect {
    public static ConfigXXTeaHeader instance = new ConfigXXTeaHeader();

    @After("callMethod()")
    public void afterMethodCall(final JoinPoint joinPoint) {
        Object args[] = joinPoint.getArgs();
        try {
            // A call with no arguments throws here, and the catch below absorbs it.
            Object localParam = args[0];
            if (localParam == null) {
                return;
            }
            instance.headerInject((Map) localParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Pointcut(value = "execution(* com.ralbetec.jalnoren.network.header.BaseHeader.appendHeadAspectMethod(..))")
    public void callMethod() {
    }

}
