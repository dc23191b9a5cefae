package com.ralbetec.android.ipc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记需跨进程执行的方法，由 IPCIntercept 在运行时读取
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IPCAnnotation {

    /**
     * 非静态方法所在单例的获取方法名，如 "getInstance"
     */
    String instance() default "";

    /**
     * 目标进程标记，空为主进程
     */
    String processTag() default "";

    /**
     * 是否异步执行，异步时调用方立即得到 null
     */
    boolean async() default false;
}
