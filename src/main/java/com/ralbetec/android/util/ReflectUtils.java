package com.ralbetec.android.util;

import java.lang.reflect.Method;

/**
 * 反射调用
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * 调用 className 类中声明的方法，target 为 null 时调用静态方法
     *
     * @return 方法返回值，调用失败返回 null
     */
    public static Object invokeMethod(Object target, String className, String methodName, Class<?>[] paramTypes, Object... args) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 调用 className 类中名为 methodName、参数个数与 args 相同的静态方法
     *
     * @return 方法返回值，找不到方法或调用失败返回 null
     */
    public static Object invokeStaticMethod(String className, String methodName, Object[] args) {
        int count = args == null ? 0 : args.length;
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                }
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }
}
