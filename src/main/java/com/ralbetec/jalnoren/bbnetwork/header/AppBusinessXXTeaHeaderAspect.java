/*
 * An AspectJ aspect that runs after each execution of BaseHeader.appendHeadAspectMethod. It passes
 * that call's first argument, when it is a non-null map, to the shared
 * AppBusinessXXTeaHeader.headerInject, so the map the base class builds gains the app headers.
 */
package com.ralbetec.jalnoren.bbnetwork.header;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * header切面
 *
 * @Aspect 表示它是一个切面类
 */
@Aspect
public class AppBusinessXXTeaHeaderAspect {

    /**
     * 声明切点，注解切面
     * execution 在方法执行时触发
     */
    @Pointcut("execution(* com.ralbetec.jalnoren.network.header.BaseHeader.appendHeadAspectMethod(..))")
    public void callMethod() {
    }

    @After("callMethod()")
    public void afterMethodCall(JoinPoint joinPoint) {
        Object[] objs = joinPoint.getArgs();
        Map<String, String> headerMap;
        // With no arguments objs[0] throws, and a first argument that is not a Map fails the cast.
        // Both are caught and printed, so the advised call still completes normally.
        try {
            if (objs[0] != null) {
                headerMap = (Map<String, String>) objs[0];
                AppBusinessXXTeaHeader.getInstance().headerInject(headerMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
