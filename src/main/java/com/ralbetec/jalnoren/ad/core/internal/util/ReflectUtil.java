package com.ralbetec.jalnoren.ad.core.internal.util;

import java.lang.reflect.Method;

/**
 * Calls into optional libraries that may not be in the app.
 */
public class ReflectUtil {
    /**
     * Calls a static method without arguments of the named class and gives its result.
     */
    public static Object invokeStaticMethod(String className, String methodName) throws Exception {
        Method method = Class.forName(className).getMethod(methodName);
        return method.invoke(null);
    }
}
