/*
 * After each execution of BaseHeader.appendHeadAspectMethod, passes the call's first argument,
 * cast to a map, to headerInject on one shared ConfigNestedProjuctXXTeaHeader. A null argument is
 * skipped, and any exception is printed and swallowed.
 */
package com.ralbetec.android.config.library.head;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ConfigNestedProjuctXXTeaHeaderAspect{
    /**
     * One static instance is used for every intercepted call, separate from any other instance of
     * the class.
     */
    public static ConfigNestedProjuctXXTeaHeader instance = new ConfigNestedProjuctXXTeaHeader();

    @After("callMethod()")
    public void afterMethodCall(final JoinPoint joinPoint) {
        Object args[] = joinPoint.getArgs();
        try {
            // A call with no arguments throws here; the catch below prints the error and the call
            // is otherwise unaffected.
            Object localParam = args[0];
            if (localParam == null) {
                return;
            }
            instance.headerInject((Map) localParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same target as ConfigXXTeaHeaderAspect, so both aspects fire on the same
     * executions.
     */
    @Pointcut(value = "execution(* com.ralbetec.jalnoren.network.header.BaseHeader.appendHeadAspectMethod(..))")
    public void callMethod() {
    }

}
